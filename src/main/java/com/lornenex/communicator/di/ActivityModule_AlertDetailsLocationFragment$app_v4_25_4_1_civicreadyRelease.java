/*
 * Declares a module that adds AlertDetailsLocationFragmentSubcomponent, an injector for
 * AlertDetailsLocationFragment in FragmentScope, as a child of any component that includes the
 * module.
 */
package com.lornenex.communicator.di;

import com.lornenex.communicator.ui.alert.AlertDetailsLocationFragment;
import com.lornenex.core.injection.FragmentScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ActivityModule_AlertDetailsLocationFragment$app_v4_25_4_1_civicreadyRelease.AlertDetailsLocationFragmentSubcomponent.class)
public abstract class ActivityModule_AlertDetailsLocationFragment$app_v4_25_4_1_civicreadyRelease {
  private ActivityModule_AlertDetailsLocationFragment$app_v4_25_4_1_civicreadyRelease() {}

  /**
   * Takes the subcomponent's Factory and returns it as a raw AndroidInjector.Factory, so the
   * fragment can be injected through that general type.
   */
  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(AlertDetailsLocationFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScope
  public interface AlertDetailsLocationFragmentSubcomponent extends AndroidInjector<AlertDetailsLocationFragment> {
    @Override
    void inject(AlertDetailsLocationFragment instance);

    /**
     * create receives the fragment and returns the AndroidInjector whose inject supplies that
     * fragment's dependencies.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AlertDetailsLocationFragment> {
      @Override
      AndroidInjector<AlertDetailsLocationFragment> create(AlertDetailsLocationFragment instance);
    }
  }
}

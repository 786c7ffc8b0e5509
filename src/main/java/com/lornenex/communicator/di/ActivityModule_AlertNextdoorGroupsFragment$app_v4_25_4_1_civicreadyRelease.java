/*
 * Declares a module that registers AlertNextdoorGroupsFragmentSubcomponent, a FragmentScope
 * injector for AlertNextdoorGroupsFragment, as a child of whichever component includes the module.
 * FragmentScope bindings live as long as one subcomponent instance.
 */
package com.lornenex.communicator.di;

import com.lornenex.communicator.ui.alert.create.AlertNextdoorGroupsFragment;
import com.lornenex.core.injection.FragmentScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ActivityModule_AlertNextdoorGroupsFragment$app_v4_25_4_1_civicreadyRelease.AlertNextdoorGroupsFragmentSubcomponent.class)
public abstract class ActivityModule_AlertNextdoorGroupsFragment$app_v4_25_4_1_civicreadyRelease {
  private ActivityModule_AlertNextdoorGroupsFragment$app_v4_25_4_1_civicreadyRelease() {}

  /**
   * Returns the subcomponent's Factory as a raw AndroidInjector.Factory, so the fragment is
   * injected through that general type.
   */
  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(AlertNextdoorGroupsFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScope
  public interface AlertNextdoorGroupsFragmentSubcomponent extends AndroidInjector<AlertNextdoorGroupsFragment> {
    @Override
    void inject(AlertNextdoorGroupsFragment instance);

    /**
     * create takes the fragment and returns the AndroidInjector that fills it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AlertNextdoorGroupsFragment> {
      @Override
      AndroidInjector<AlertNextdoorGroupsFragment> create(AlertNextdoorGroupsFragment instance);
    }
  }
}

/*
 * Declares a module that adds AlertDetailsSeverityFragmentSubcomponent, a FragmentScope
 * AndroidInjector for AlertDetailsSeverityFragment, as a child of any component that includes the
 * module.
 */
package com.lornenex.communicator.di;

import com.lornenex.communicator.ui.alert.AlertDetailsSeverityFragment;
import com.lornenex.core.injection.FragmentScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ActivityModule_AlertDetailsSeverityFragment$app_v4_25_4_1_civicreadyRelease.AlertDetailsSeverityFragmentSubcomponent.class)
public abstract class ActivityModule_AlertDetailsSeverityFragment$app_v4_25_4_1_civicreadyRelease {
  private ActivityModule_AlertDetailsSeverityFragment$app_v4_25_4_1_civicreadyRelease() {}

  /**
   * Exposes the subcomponent's Factory as a raw AndroidInjector.Factory, so injecting the fragment
   * needs only that general type.
   */
  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(AlertDetailsSeverityFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScope
  public interface AlertDetailsSeverityFragmentSubcomponent extends AndroidInjector<AlertDetailsSeverityFragment> {
    @Override
    void inject(AlertDetailsSeverityFragment instance);

    /**
     * create receives the fragment and returns the injector whose inject fills its dependencies.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AlertDetailsSeverityFragment> {
      @Override
      AndroidInjector<AlertDetailsSeverityFragment> create(AlertDetailsSeverityFragment instance);
    }
  }
}

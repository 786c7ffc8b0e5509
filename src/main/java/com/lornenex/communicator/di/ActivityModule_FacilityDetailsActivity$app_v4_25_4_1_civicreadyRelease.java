/*
 * Declares the Dagger module whose activity-scoped subcomponent injects FacilityDetailsActivity,
 * with its factory exposed to dagger.android.
 */
package com.lornenex.communicator.di;

import com.lornenex.communicator.ui.contacts.FacilityDetailsActivity;
import com.lornenex.core.injection.ActivityScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ActivityModule_FacilityDetailsActivity$app_v4_25_4_1_civicreadyRelease.FacilityDetailsActivitySubcomponent.class)
public abstract class ActivityModule_FacilityDetailsActivity$app_v4_25_4_1_civicreadyRelease {
  private ActivityModule_FacilityDetailsActivity$app_v4_25_4_1_civicreadyRelease() {}

  /**
   * Returns the FacilityDetailsActivity subcomponent factory typed as the raw
   * AndroidInjector.Factory.
   */
  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(FacilityDetailsActivitySubcomponent.Factory builder);

  @Subcomponent
  @ActivityScope
  public interface FacilityDetailsActivitySubcomponent extends AndroidInjector<FacilityDetailsActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FacilityDetailsActivity> {}
  }
}

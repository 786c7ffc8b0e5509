/*
 * Provides dagger.android with an activity-scoped subcomponent for injecting FacilitiesActivity.
 */
package com.lornenex.communicator.di;

import com.lornenex.communicator.ui.map.FacilitiesActivity;
import com.lornenex.core.injection.ActivityScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Declaring the subcomponent here attaches it as a child of any component installing this module.
 */
@Module(subcomponents = ActivityModule_FacilitiesActivity$app_v4_25_4_1_civicreadyRelease.FacilitiesActivitySubcomponent.class)
public abstract class ActivityModule_FacilitiesActivity$app_v4_25_4_1_civicreadyRelease {
  private ActivityModule_FacilitiesActivity$app_v4_25_4_1_civicreadyRelease() {}

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(FacilitiesActivitySubcomponent.Factory builder);

  @Subcomponent
  @ActivityScope
  public interface FacilitiesActivitySubcomponent extends AndroidInjector<FacilitiesActivity> {
    /**
     * Each create call takes a FacilitiesActivity and builds a dedicated injector for it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FacilitiesActivity> {}
  }
}

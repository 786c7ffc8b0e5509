/*
 * Declares an activity-scoped Dagger subcomponent for BeaconPromptActivity so dagger.android can
 * create an injector per activity instance.
 */
package com.lornenex.communicator.di;

import com.lornenex.communicator.ui.beacon.BeaconPromptActivity;
import com.lornenex.core.injection.ActivityScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Naming the subcomponent in the module is what attaches it as a child of any component installing
 * this module.
 */
@Module(subcomponents = ActivityModule_BeaconPromptActivity$app_v4_25_4_1_civicreadyRelease.BeaconPromptActivitySubcomponent.class)
public abstract class ActivityModule_BeaconPromptActivity$app_v4_25_4_1_civicreadyRelease {
  private ActivityModule_BeaconPromptActivity$app_v4_25_4_1_civicreadyRelease() {}

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(BeaconPromptActivitySubcomponent.Factory builder);

  @Subcomponent
  @ActivityScope
  public interface BeaconPromptActivitySubcomponent extends AndroidInjector<BeaconPromptActivity> {
    /**
     * The factory's create method takes the activity itself, giving bindings inside the
     * subcomponent access to it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BeaconPromptActivity> {}
  }
}

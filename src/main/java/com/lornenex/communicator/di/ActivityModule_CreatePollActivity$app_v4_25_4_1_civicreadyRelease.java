/*
 * Registers an activity-scoped Dagger subcomponent that performs member injection on
 * CreatePollActivity.
 */
package com.lornenex.communicator.di;

import com.lornenex.communicator.ui.poll.CreatePollActivity;
import com.lornenex.core.injection.ActivityScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Naming the subcomponent here attaches it as a child of any component installing this module.
 */
@Module(subcomponents = ActivityModule_CreatePollActivity$app_v4_25_4_1_civicreadyRelease.CreatePollActivitySubcomponent.class)
public abstract class ActivityModule_CreatePollActivity$app_v4_25_4_1_civicreadyRelease {
  private ActivityModule_CreatePollActivity$app_v4_25_4_1_civicreadyRelease() {}

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(CreatePollActivitySubcomponent.Factory builder);

  @Subcomponent
  @ActivityScope
  public interface CreatePollActivitySubcomponent extends AndroidInjector<CreatePollActivity> {
    /**
     * create takes the CreatePollActivity itself; a new subcomponent is built on each call.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CreatePollActivity> {}
  }
}

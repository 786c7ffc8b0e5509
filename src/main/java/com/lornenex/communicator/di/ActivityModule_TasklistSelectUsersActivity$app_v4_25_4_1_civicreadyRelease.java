/*
 * Sets up a Dagger subcomponent, scoped to the activity, whose single job is member injection of
 * TasklistSelectUsersActivity. It declares no modules, so its dependencies come from the parent
 * graph.
 */
package com.lornenex.communicator.di;

import com.lornenex.communicator.ui.tasklist.activation.TasklistSelectUsersActivity;
import com.lornenex.core.injection.ActivityScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ActivityModule_TasklistSelectUsersActivity$app_v4_25_4_1_civicreadyRelease.TasklistSelectUsersActivitySubcomponent.class)
public abstract class ActivityModule_TasklistSelectUsersActivity$app_v4_25_4_1_civicreadyRelease {
  private ActivityModule_TasklistSelectUsersActivity$app_v4_25_4_1_civicreadyRelease() {}

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(TasklistSelectUsersActivitySubcomponent.Factory builder);

  @Subcomponent
  @ActivityScope
  public interface TasklistSelectUsersActivitySubcomponent extends AndroidInjector<TasklistSelectUsersActivity> {
    /**
     * Implemented by Dagger; create(activity) returns the AndroidInjector whose inject call does
     * the work.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TasklistSelectUsersActivity> {}
  }
}

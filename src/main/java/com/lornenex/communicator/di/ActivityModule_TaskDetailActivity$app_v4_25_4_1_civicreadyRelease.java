/*
 * Gives TaskDetailActivity an activity-scoped subcomponent whose inject call fills the activity's
 * injected members from the parent component's bindings, because the subcomponent declares no
 * modules of its own.
 */
package com.lornenex.communicator.di;

import com.lornenex.communicator.ui.tasklist.taskdetail.TaskDetailActivity;
import com.lornenex.core.injection.ActivityScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ActivityModule_TaskDetailActivity$app_v4_25_4_1_civicreadyRelease.TaskDetailActivitySubcomponent.class)
public abstract class ActivityModule_TaskDetailActivity$app_v4_25_4_1_civicreadyRelease {
  private ActivityModule_TaskDetailActivity$app_v4_25_4_1_civicreadyRelease() {}

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(TaskDetailActivitySubcomponent.Factory builder);

  @Subcomponent
  @ActivityScope
  public interface TaskDetailActivitySubcomponent extends AndroidInjector<TaskDetailActivity> {
    /**
     * Dagger generates this factory; its create method takes the TaskDetailActivity instance that
     * will be injected.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TaskDetailActivity> {}
  }
}

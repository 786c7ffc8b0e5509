/*
 * Maps TasklistDetailActivity to a dedicated ActivityScope subcomponent. The module class name
 * spells TaskList while the activity and subcomponent use Tasklist, so search both spellings when
 * tracing it.
 */
package com.lornenex.communicator.di;

import com.lornenex.communicator.ui.tasklist.tasklistdetail.TasklistDetailActivity;
import com.lornenex.core.injection.ActivityScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ActivityModule_TaskListDetailActivity$app_v4_25_4_1_civicreadyRelease.TasklistDetailActivitySubcomponent.class)
public abstract class ActivityModule_TaskListDetailActivity$app_v4_25_4_1_civicreadyRelease {
  private ActivityModule_TaskListDetailActivity$app_v4_25_4_1_civicreadyRelease() {}

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(TasklistDetailActivitySubcomponent.Factory builder);

  @Subcomponent
  @ActivityScope
  public interface TasklistDetailActivitySubcomponent extends AndroidInjector<TasklistDetailActivity> {
    /**
     * Its inherited create method receives the TasklistDetailActivity to inject and builds a fresh
     * subcomponent around it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TasklistDetailActivity> {}
  }
}

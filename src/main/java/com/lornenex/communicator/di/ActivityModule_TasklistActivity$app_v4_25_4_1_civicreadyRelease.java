/*
 * Registers an activity-scoped subcomponent that injects TasklistsActivity. The target class name
 * is plural, while the module name is not.
 */
package com.lornenex.communicator.di;

import com.lornenex.communicator.ui.tasklist.TasklistsActivity;
import com.lornenex.core.injection.ActivityScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ActivityModule_TasklistActivity$app_v4_25_4_1_civicreadyRelease.TasklistsActivitySubcomponent.class)
public abstract class ActivityModule_TasklistActivity$app_v4_25_4_1_civicreadyRelease {
  private ActivityModule_TasklistActivity$app_v4_25_4_1_civicreadyRelease() {}

  /**
   * Binding point for the generated TasklistsActivitySubcomponent factory, typed as the generic
   * injector factory.
   */
  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(TasklistsActivitySubcomponent.Factory builder);

  @Subcomponent
  @ActivityScope
  public interface TasklistsActivitySubcomponent extends AndroidInjector<TasklistsActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TasklistsActivity> {}
  }
}

/*
 * Declares how TasklistFormActivity is injected: through an activity-scoped subcomponent, which
 * the enclosing component can reach because this module lists it under subcomponents.
 */
package com.lornenex.communicator.di;

import com.lornenex.communicator.ui.tasklist.activation.TasklistFormActivity;
import com.lornenex.core.injection.ActivityScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ActivityModule_TasklistFormActivity$app_v4_25_4_1_civicreadyRelease.TasklistFormActivitySubcomponent.class)
public abstract class ActivityModule_TasklistFormActivity$app_v4_25_4_1_civicreadyRelease {
  private ActivityModule_TasklistFormActivity$app_v4_25_4_1_civicreadyRelease() {}

  /**
   * Dagger supplies the argument; the raw return type drops the activity type, so the factory is
   * handled through its generic injector type.
   */
  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(TasklistFormActivitySubcomponent.Factory builder);

  @Subcomponent
  @ActivityScope
  public interface TasklistFormActivitySubcomponent extends AndroidInjector<TasklistFormActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TasklistFormActivity> {}
  }
}

/*
 * Registers TasklistTemplatesActivity with Dagger via a child subcomponent annotated
 * ActivityScope. Scoped bindings requested during its injection are cached for that subcomponent's
 * lifetime.
 */
package com.lornenex.communicator.di;

import com.lornenex.communicator.ui.tasklist.activation.TasklistTemplatesActivity;
import com.lornenex.core.injection.ActivityScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ActivityModule_TasklistTemplatesActivity$app_v4_25_4_1_civicreadyRelease.TasklistTemplatesActivitySubcomponent.class)
public abstract class ActivityModule_TasklistTemplatesActivity$app_v4_25_4_1_civicreadyRelease {
  private ActivityModule_TasklistTemplatesActivity$app_v4_25_4_1_civicreadyRelease() {}

  /**
   * Because the return type is the raw AndroidInjector.Factory, no generic type check ties the
   * factory back to TasklistTemplatesActivity at the call site.
   */
  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(TasklistTemplatesActivitySubcomponent.Factory builder);

  @Subcomponent
  @ActivityScope
  public interface TasklistTemplatesActivitySubcomponent extends AndroidInjector<TasklistTemplatesActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TasklistTemplatesActivity> {}
  }
}

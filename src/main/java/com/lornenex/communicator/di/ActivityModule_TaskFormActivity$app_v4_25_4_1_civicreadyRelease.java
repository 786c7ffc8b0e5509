/*
 * Gives TaskFormActivity an activity-scoped Dagger subcomponent. Calling its factory with the
 * activity creates the subcomponent, and inject then sets the activity's injected fields and
 * methods.
 */
package com.lornenex.communicator.di;

import com.lornenex.communicator.ui.tasklist.activation.TaskFormActivity;
import com.lornenex.core.injection.ActivityScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ActivityModule_TaskFormActivity$app_v4_25_4_1_civicreadyRelease.TaskFormActivitySubcomponent.class)
public abstract class ActivityModule_TaskFormActivity$app_v4_25_4_1_civicreadyRelease {
  private ActivityModule_TaskFormActivity$app_v4_25_4_1_civicreadyRelease() {}

  /**
   * This abstract method fixes the exposed type of the factory; the concrete Factory
   * implementation comes from Dagger.
   */
  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(TaskFormActivitySubcomponent.Factory builder);

  @Subcomponent
  @ActivityScope
  public interface TaskFormActivitySubcomponent extends AndroidInjector<TaskFormActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TaskFormActivity> {}
  }
}

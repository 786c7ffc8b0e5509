/*
 * Supplies member injection for TasklistActivationActivity via an activity-scoped subcomponent.
 * The including component adds that subcomponent as a child through the subcomponents attribute.
 */
package com.lornenex.communicator.di;

import com.lornenex.communicator.ui.tasklist.activation.TasklistActivationActivity;
import com.lornenex.core.injection.ActivityScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ActivityModule_TasklistActivationActivity$app_v4_25_4_1_civicreadyRelease.TasklistActivationActivitySubcomponent.class)
public abstract class ActivityModule_TasklistActivationActivity$app_v4_25_4_1_civicreadyRelease {
  /**
   * Never instantiated: the class is abstract and its constructor private, so it exists just to
   * carry Dagger annotations.
   */
  private ActivityModule_TasklistActivationActivity$app_v4_25_4_1_civicreadyRelease() {}

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(TasklistActivationActivitySubcomponent.Factory builder);

  @Subcomponent
  @ActivityScope
  public interface TasklistActivationActivitySubcomponent extends AndroidInjector<TasklistActivationActivity> {
    /**
     * Dagger implements this type; it needs no methods beyond those of AndroidInjector.Factory.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TasklistActivationActivity> {}
  }
}

/*
 * Declares the injector for TaskDetailFragment as a subcomponent marked FragmentScope. Scoped
 * objects it creates are therefore shared within one subcomponent instance and not across separate
 * instances.
 */
package com.lornenex.communicator.di;

import com.lornenex.communicator.ui.tasklist.taskdetail.TaskDetailFragment;
import com.lornenex.core.injection.FragmentScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ActivityModule_TaskDetailFragment$app_v4_25_4_1_civicreadyRelease.TaskDetailFragmentSubcomponent.class)
public abstract class ActivityModule_TaskDetailFragment$app_v4_25_4_1_civicreadyRelease {
  private ActivityModule_TaskDetailFragment$app_v4_25_4_1_civicreadyRelease() {}

  /**
   * Widens the fragment subcomponent's factory to the raw AndroidInjector.Factory type, so the
   * returned type carries no reference to the fragment class.
   */
  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(TaskDetailFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScope
  public interface TaskDetailFragmentSubcomponent extends AndroidInjector<TaskDetailFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TaskDetailFragment> {}
  }
}

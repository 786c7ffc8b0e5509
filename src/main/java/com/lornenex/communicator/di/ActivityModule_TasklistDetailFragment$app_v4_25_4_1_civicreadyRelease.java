/*
 * Creates the FragmentScope subcomponent used to inject TasklistDetailFragment. Each subcomponent
 * instance owns its own copies of fragment-scoped objects.
 */
package com.lornenex.communicator.di;

import com.lornenex.communicator.ui.tasklist.tasklistdetail.TasklistDetailFragment;
import com.lornenex.core.injection.FragmentScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ActivityModule_TasklistDetailFragment$app_v4_25_4_1_civicreadyRelease.TasklistDetailFragmentSubcomponent.class)
public abstract class ActivityModule_TasklistDetailFragment$app_v4_25_4_1_civicreadyRelease {
  private ActivityModule_TasklistDetailFragment$app_v4_25_4_1_civicreadyRelease() {}

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(TasklistDetailFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScope
  public interface TasklistDetailFragmentSubcomponent extends AndroidInjector<TasklistDetailFragment> {
    /**
     * The fragment passed to create is bound as an instance in the subcomponent, so other bindings
     * inside it may depend on that fragment.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TasklistDetailFragment> {}
  }
}

/*
 * Attaches TasklistsFragment to the object graph through a fragment-scoped subcomponent declared
 * here and installed by the component that includes this module.
 */
package com.lornenex.communicator.di;

import com.lornenex.communicator.ui.tasklist.TasklistsFragment;
import com.lornenex.core.injection.FragmentScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ActivityModule_TasklistsFragment$app_v4_25_4_1_civicreadyRelease.TasklistsFragmentSubcomponent.class)
public abstract class ActivityModule_TasklistsFragment$app_v4_25_4_1_civicreadyRelease {
  private ActivityModule_TasklistsFragment$app_v4_25_4_1_civicreadyRelease() {}

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(TasklistsFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScope
  public interface TasklistsFragmentSubcomponent extends AndroidInjector<TasklistsFragment> {
    /**
     * Its create method takes the fragment instance and yields the injector that populates the
     * fragment's injected members.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TasklistsFragment> {}
  }
}

/*
 * Wires SyncResultsFragment into Dagger through a fragment-scoped subcomponent listed on the
 * module, whose factory is handed out as a plain AndroidInjector.Factory.
 */
package com.lornenex.communicator.di;

import com.lornenex.communicator.ui.sync.SyncResultsFragment;
import com.lornenex.core.injection.FragmentScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ActivityModule_SyncResultsFragment$app_v4_25_4_1_civicreadyRelease.SyncResultsFragmentSubcomponent.class)
public abstract class ActivityModule_SyncResultsFragment$app_v4_25_4_1_civicreadyRelease {
  /**
   * The private constructor keeps this holder from being subclassed or instantiated; Dagger reads
   * its annotations and abstract method instead.
   */
  private ActivityModule_SyncResultsFragment$app_v4_25_4_1_civicreadyRelease() {}

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(SyncResultsFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScope
  public interface SyncResultsFragmentSubcomponent extends AndroidInjector<SyncResultsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SyncResultsFragment> {}
  }
}

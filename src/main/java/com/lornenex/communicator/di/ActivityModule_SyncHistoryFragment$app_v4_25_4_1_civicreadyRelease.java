/*
 * Registers a fragment-scoped Dagger subcomponent that performs member injection on a
 * SyncHistoryFragment. Listing it under subcomponents makes it a child of whichever component
 * includes this module.
 */
package com.lornenex.communicator.di;

import com.lornenex.communicator.ui.sync.SyncHistoryFragment;
import com.lornenex.core.injection.FragmentScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ActivityModule_SyncHistoryFragment$app_v4_25_4_1_civicreadyRelease.SyncHistoryFragmentSubcomponent.class)
public abstract class ActivityModule_SyncHistoryFragment$app_v4_25_4_1_civicreadyRelease {
  private ActivityModule_SyncHistoryFragment$app_v4_25_4_1_civicreadyRelease() {}

  /**
   * Exposes the subcomponent's own factory under the generic AndroidInjector.Factory type, which
   * keeps the concrete fragment subcomponent out of the returned type.
   */
  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(SyncHistoryFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScope
  public interface SyncHistoryFragmentSubcomponent extends AndroidInjector<SyncHistoryFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SyncHistoryFragment> {}
  }
}

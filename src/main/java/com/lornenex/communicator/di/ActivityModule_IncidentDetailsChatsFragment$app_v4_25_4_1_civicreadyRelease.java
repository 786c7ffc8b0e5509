/*
 * Connects IncidentDetailsChatsFragment to Dagger through a fragment-scoped child graph reachable
 * from whichever component installs this module.
 */
package com.lornenex.communicator.di;

import com.lornenex.communicator.ui.incident.events.details.IncidentDetailsChatsFragment;
import com.lornenex.core.injection.FragmentScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ActivityModule_IncidentDetailsChatsFragment$app_v4_25_4_1_civicreadyRelease.IncidentDetailsChatsFragmentSubcomponent.class)
public abstract class ActivityModule_IncidentDetailsChatsFragment$app_v4_25_4_1_civicreadyRelease {
  /**
   * The private constructor and the abstract modifier together mean the class is never
   * instantiated or extended by other top-level classes; it only carries declarations for Dagger
   * to read.
   */
  private ActivityModule_IncidentDetailsChatsFragment$app_v4_25_4_1_civicreadyRelease() {}

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(IncidentDetailsChatsFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScope
  public interface IncidentDetailsChatsFragmentSubcomponent extends AndroidInjector<IncidentDetailsChatsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<IncidentDetailsChatsFragment> {}
  }
}

/*
 * Wires IncidentEventsListFragment into Dagger through a fragment-scoped child graph that the
 * installing component creates once per fragment.
 */
package com.lornenex.communicator.di;

import com.lornenex.communicator.ui.incident.events.IncidentEventsListFragment;
import com.lornenex.core.injection.FragmentScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ActivityModule_IncidentEventsListFragment$app_v4_25_4_1_civicreadyRelease.IncidentEventsListFragmentSubcomponent.class)
public abstract class ActivityModule_IncidentEventsListFragment$app_v4_25_4_1_civicreadyRelease {
  private ActivityModule_IncidentEventsListFragment$app_v4_25_4_1_civicreadyRelease() {}

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(IncidentEventsListFragmentSubcomponent.Factory builder);

  /**
   * With no modules of its own, this subcomponent resolves every dependency of the fragment from
   * the parent graph or from the fragment instance passed to create.
   */
  @Subcomponent
  @FragmentScope
  public interface IncidentEventsListFragmentSubcomponent extends AndroidInjector<IncidentEventsListFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<IncidentEventsListFragment> {}
  }
}

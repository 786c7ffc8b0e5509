/*
 * Lets Dagger inject IncidentDetailsTasklistsFragment through a child graph whose factory becomes
 * visible to the component that lists this module.
 */
package com.lornenex.communicator.di;

import com.lornenex.communicator.ui.incident.events.details.IncidentDetailsTasklistsFragment;
import com.lornenex.core.injection.FragmentScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * The subcomponents entry links this graph to its parent; without it the installing component
 * cannot supply IncidentDetailsTasklistsFragmentSubcomponent.Factory to the bind method below.
 */
@Module(subcomponents = ActivityModule_IncidentDetailsTasklistsFragment$app_v4_25_4_1_civicreadyRelease.IncidentDetailsTasklistsFragmentSubcomponent.class)
public abstract class ActivityModule_IncidentDetailsTasklistsFragment$app_v4_25_4_1_civicreadyRelease {
  private ActivityModule_IncidentDetailsTasklistsFragment$app_v4_25_4_1_civicreadyRelease() {}

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(IncidentDetailsTasklistsFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScope
  public interface IncidentDetailsTasklistsFragmentSubcomponent extends AndroidInjector<IncidentDetailsTasklistsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<IncidentDetailsTasklistsFragment> {}
  }
}

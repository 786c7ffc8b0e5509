/*
 * Provides IncidentSummaryFragment with a Dagger subcomponent so the parent graph can build an
 * injector for each fragment instance.
 */
package com.lornenex.communicator.di;

import com.lornenex.communicator.ui.incident.events.IncidentSummaryFragment;
import com.lornenex.core.injection.FragmentScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ActivityModule_IncidentSummaryFragment$app_v4_25_4_1_civicreadyRelease.IncidentSummaryFragmentSubcomponent.class)
public abstract class ActivityModule_IncidentSummaryFragment$app_v4_25_4_1_civicreadyRelease {
  private ActivityModule_IncidentSummaryFragment$app_v4_25_4_1_civicreadyRelease() {}

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(IncidentSummaryFragmentSubcomponent.Factory builder);

  /**
   * Passing a fragment to inject populates its injected members from this subcomponent; scoped
   * bindings here are shared only within that one subcomponent instance.
   */
  @Subcomponent
  @FragmentScope
  public interface IncidentSummaryFragmentSubcomponent extends AndroidInjector<IncidentSummaryFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<IncidentSummaryFragment> {}
  }
}

/*
 * Sets up Dagger injection for IncidentSummaryActivity through a child graph built per activity
 * from the factory this module exposes.
 */
package com.lornenex.communicator.di;

import com.lornenex.communicator.ui.incident.events.IncidentSummaryActivity;
import com.lornenex.core.injection.ActivityScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ActivityModule_IncidentSummaryActivity$app_v4_25_4_1_civicreadyRelease.IncidentSummaryActivitySubcomponent.class)
public abstract class ActivityModule_IncidentSummaryActivity$app_v4_25_4_1_civicreadyRelease {
  private ActivityModule_IncidentSummaryActivity$app_v4_25_4_1_civicreadyRelease() {}

  /**
   * The parameter is the typed subcomponent factory; the return type is the raw
   * AndroidInjector.Factory, so the IncidentSummaryActivity type argument is not carried past this
   * method.
   */
  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(IncidentSummaryActivitySubcomponent.Factory builder);

  @Subcomponent
  @ActivityScope
  public interface IncidentSummaryActivitySubcomponent extends AndroidInjector<IncidentSummaryActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<IncidentSummaryActivity> {}
  }
}

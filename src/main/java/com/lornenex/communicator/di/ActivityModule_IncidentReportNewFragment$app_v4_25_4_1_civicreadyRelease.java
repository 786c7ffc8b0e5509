/*
 * Gives IncidentReportNewFragment its own Dagger subcomponent and makes that subcomponent's
 * factory available to the component installing this module.
 */
package com.lornenex.communicator.di;

import com.lornenex.communicator.ui.incident.selection.IncidentReportNewFragment;
import com.lornenex.core.injection.FragmentScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ActivityModule_IncidentReportNewFragment$app_v4_25_4_1_civicreadyRelease.IncidentReportNewFragmentSubcomponent.class)
public abstract class ActivityModule_IncidentReportNewFragment$app_v4_25_4_1_civicreadyRelease {
  /**
   * Private and abstract together mean no other top-level class can instantiate or extend this
   * class; it exists only as a carrier of Dagger declarations.
   */
  private ActivityModule_IncidentReportNewFragment$app_v4_25_4_1_civicreadyRelease() {}

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(IncidentReportNewFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScope
  public interface IncidentReportNewFragmentSubcomponent extends AndroidInjector<IncidentReportNewFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<IncidentReportNewFragment> {}
  }
}

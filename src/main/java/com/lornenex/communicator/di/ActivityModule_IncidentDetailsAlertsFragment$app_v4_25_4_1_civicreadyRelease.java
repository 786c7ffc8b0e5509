/*
 * Supplies a Dagger subcomponent for IncidentDetailsAlertsFragment, letting the parent graph
 * create a separate injector for each fragment instance.
 */
package com.lornenex.communicator.di;

import com.lornenex.communicator.ui.incident.events.details.IncidentDetailsAlertsFragment;
import com.lornenex.core.injection.FragmentScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ActivityModule_IncidentDetailsAlertsFragment$app_v4_25_4_1_civicreadyRelease.IncidentDetailsAlertsFragmentSubcomponent.class)
public abstract class ActivityModule_IncidentDetailsAlertsFragment$app_v4_25_4_1_civicreadyRelease {
  private ActivityModule_IncidentDetailsAlertsFragment$app_v4_25_4_1_civicreadyRelease() {}

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(IncidentDetailsAlertsFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScope
  public interface IncidentDetailsAlertsFragmentSubcomponent extends AndroidInjector<IncidentDetailsAlertsFragment> {
    /**
     * Adds no methods of its own; the inherited create takes the IncidentDetailsAlertsFragment
     * instance, binds it inside the new subcomponent and returns the injector.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<IncidentDetailsAlertsFragment> {}
  }
}

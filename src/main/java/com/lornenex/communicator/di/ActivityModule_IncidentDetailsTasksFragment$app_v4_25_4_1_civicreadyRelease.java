/*
 * Declares a Dagger subcomponent for IncidentDetailsTasksFragment and passes its factory on to the
 * graph that installs this module.
 */
package com.lornenex.communicator.di;

import com.lornenex.communicator.ui.incident.events.details.IncidentDetailsTasksFragment;
import com.lornenex.core.injection.FragmentScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ActivityModule_IncidentDetailsTasksFragment$app_v4_25_4_1_civicreadyRelease.IncidentDetailsTasksFragmentSubcomponent.class)
public abstract class ActivityModule_IncidentDetailsTasksFragment$app_v4_25_4_1_civicreadyRelease {
  private ActivityModule_IncidentDetailsTasksFragment$app_v4_25_4_1_civicreadyRelease() {}

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(IncidentDetailsTasksFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScope
  public interface IncidentDetailsTasksFragmentSubcomponent extends AndroidInjector<IncidentDetailsTasksFragment> {
    /**
     * Inherits create only; the IncidentDetailsTasksFragment given to it becomes a binding inside
     * the new subcomponent, available to anything that subcomponent builds.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<IncidentDetailsTasksFragment> {}
  }
}

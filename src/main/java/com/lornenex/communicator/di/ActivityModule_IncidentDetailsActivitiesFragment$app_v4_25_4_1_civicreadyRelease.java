/*
 * Gives IncidentDetailsActivitiesFragment a Dagger subcomponent whose inject method fills the
 * fragment's injected members using bindings from the enclosing component.
 */
package com.lornenex.communicator.di;

import com.lornenex.communicator.ui.incident.events.details.IncidentDetailsActivitiesFragment;
import com.lornenex.core.injection.FragmentScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ActivityModule_IncidentDetailsActivitiesFragment$app_v4_25_4_1_civicreadyRelease.IncidentDetailsActivitiesFragmentSubcomponent.class)
public abstract class ActivityModule_IncidentDetailsActivitiesFragment$app_v4_25_4_1_civicreadyRelease {
  private ActivityModule_IncidentDetailsActivitiesFragment$app_v4_25_4_1_civicreadyRelease() {}

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(IncidentDetailsActivitiesFragmentSubcomponent.Factory builder);

  /**
   * No modules are listed here, so the only binding added at this level is the fragment itself,
   * bound by create; everything else is inherited from the parent, and FragmentScope bindings last
   * as long as one subcomponent instance.
   */
  @Subcomponent
  @FragmentScope
  public interface IncidentDetailsActivitiesFragmentSubcomponent extends AndroidInjector<IncidentDetailsActivitiesFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<IncidentDetailsActivitiesFragment> {}
  }
}

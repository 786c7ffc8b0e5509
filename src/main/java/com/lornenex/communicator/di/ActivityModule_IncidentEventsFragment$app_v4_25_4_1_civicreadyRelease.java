/*
 * Supplies a Dagger subcomponent for IncidentEventsFragment so the parent component can build an
 * injector for each instance of it.
 */
package com.lornenex.communicator.di;

import com.lornenex.communicator.ui.incident.selection.IncidentEventsFragment;
import com.lornenex.core.injection.FragmentScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ActivityModule_IncidentEventsFragment$app_v4_25_4_1_civicreadyRelease.IncidentEventsFragmentSubcomponent.class)
public abstract class ActivityModule_IncidentEventsFragment$app_v4_25_4_1_civicreadyRelease {
  private ActivityModule_IncidentEventsFragment$app_v4_25_4_1_civicreadyRelease() {}

  /**
   * Returns the subcomponent's factory under the raw AndroidInjector.Factory type; the
   * IncidentEventsFragment type argument is dropped at this point.
   */
  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(IncidentEventsFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScope
  public interface IncidentEventsFragmentSubcomponent extends AndroidInjector<IncidentEventsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<IncidentEventsFragment> {}
  }
}

/*
 * Registers IncidentEventsActivity with Dagger via an activity-scoped child graph reached through
 * the factory this module exposes.
 */
package com.lornenex.communicator.di;

import com.lornenex.communicator.ui.incident.events.IncidentEventsActivity;
import com.lornenex.core.injection.ActivityScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ActivityModule_IncidentEventsActivity$app_v4_25_4_1_civicreadyRelease.IncidentEventsActivitySubcomponent.class)
public abstract class ActivityModule_IncidentEventsActivity$app_v4_25_4_1_civicreadyRelease {
  private ActivityModule_IncidentEventsActivity$app_v4_25_4_1_civicreadyRelease() {}

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(IncidentEventsActivitySubcomponent.Factory builder);

  /**
   * ActivityScope bindings are created once per subcomponent instance, and each create call makes
   * a fresh instance, so they follow one activity object.
   */
  @Subcomponent
  @ActivityScope
  public interface IncidentEventsActivitySubcomponent extends AndroidInjector<IncidentEventsActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<IncidentEventsActivity> {}
  }
}

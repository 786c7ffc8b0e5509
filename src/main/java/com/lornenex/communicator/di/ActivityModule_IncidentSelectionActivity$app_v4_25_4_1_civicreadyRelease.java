/*
 * Declares a Dagger child graph for IncidentSelectionActivity, reached through a factory that this
 * module hands to its parent component.
 */
package com.lornenex.communicator.di;

import com.lornenex.communicator.ui.incident.selection.IncidentSelectionActivity;
import com.lornenex.core.injection.ActivityScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ActivityModule_IncidentSelectionActivity$app_v4_25_4_1_civicreadyRelease.IncidentSelectionActivitySubcomponent.class)
public abstract class ActivityModule_IncidentSelectionActivity$app_v4_25_4_1_civicreadyRelease {
  private ActivityModule_IncidentSelectionActivity$app_v4_25_4_1_civicreadyRelease() {}

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(IncidentSelectionActivitySubcomponent.Factory builder);

  @Subcomponent
  @ActivityScope
  public interface IncidentSelectionActivitySubcomponent extends AndroidInjector<IncidentSelectionActivity> {
    /**
     * The inherited create method binds the given IncidentSelectionActivity inside the
     * subcomponent and returns the injector whose inject call fills its members.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<IncidentSelectionActivity> {}
  }
}

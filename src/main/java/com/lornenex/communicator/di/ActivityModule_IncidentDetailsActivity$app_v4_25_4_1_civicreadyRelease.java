/*
 * Registers a Dagger child graph for IncidentDetailsActivity so an injector for that activity can
 * be built from the component installing this module.
 */
package com.lornenex.communicator.di;

import com.lornenex.communicator.ui.incident.events.details.IncidentDetailsActivity;
import com.lornenex.core.injection.ActivityScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Listing the subcomponent here is what lets the installing component hand out its Factory;
 * without it the bind method's parameter has no provider.
 */
@Module(subcomponents = ActivityModule_IncidentDetailsActivity$app_v4_25_4_1_civicreadyRelease.IncidentDetailsActivitySubcomponent.class)
public abstract class ActivityModule_IncidentDetailsActivity$app_v4_25_4_1_civicreadyRelease {
  private ActivityModule_IncidentDetailsActivity$app_v4_25_4_1_civicreadyRelease() {}

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(IncidentDetailsActivitySubcomponent.Factory builder);

  @Subcomponent
  @ActivityScope
  public interface IncidentDetailsActivitySubcomponent extends AndroidInjector<IncidentDetailsActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<IncidentDetailsActivity> {}
  }
}

/*
 * Gives LocationAlertsSettingsActivity a Dagger child graph so the component installing this
 * module can build an injector for each activity instance.
 */
package com.lornenex.communicator.di;

import com.lornenex.communicator.ui.settings.LocationAlertsSettingsActivity;
import com.lornenex.core.injection.ActivityScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ActivityModule_LocationAlertsSettingsActivity$app_v4_25_4_1_civicreadyRelease.LocationAlertsSettingsActivitySubcomponent.class)
public abstract class ActivityModule_LocationAlertsSettingsActivity$app_v4_25_4_1_civicreadyRelease {
  private ActivityModule_LocationAlertsSettingsActivity$app_v4_25_4_1_civicreadyRelease() {}

  /**
   * Takes the typed factory and exposes it as the raw AndroidInjector.Factory, losing the
   * LocationAlertsSettingsActivity type argument on the way out.
   */
  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(LocationAlertsSettingsActivitySubcomponent.Factory builder);

  @Subcomponent
  @ActivityScope
  public interface LocationAlertsSettingsActivitySubcomponent extends AndroidInjector<LocationAlertsSettingsActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LocationAlertsSettingsActivity> {}
  }
}

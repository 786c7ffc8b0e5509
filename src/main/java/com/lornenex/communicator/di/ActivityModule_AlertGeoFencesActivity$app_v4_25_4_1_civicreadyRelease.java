/*
 * Declares a module that registers AlertGeoFencesActivitySubcomponent, an injector for
 * AlertGeoFencesActivity in ActivityScope, as a child of whichever component includes the module.
 */
package com.lornenex.communicator.di;

import com.lornenex.communicator.ui.alert.AlertGeoFencesActivity;
import com.lornenex.core.injection.ActivityScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ActivityModule_AlertGeoFencesActivity$app_v4_25_4_1_civicreadyRelease.AlertGeoFencesActivitySubcomponent.class)
public abstract class ActivityModule_AlertGeoFencesActivity$app_v4_25_4_1_civicreadyRelease {
  private ActivityModule_AlertGeoFencesActivity$app_v4_25_4_1_civicreadyRelease() {}

  /**
   * Accepts the subcomponent's Factory and returns it as a raw AndroidInjector.Factory, for
   * callers that know only that interface.
   */
  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(AlertGeoFencesActivitySubcomponent.Factory builder);

  @Subcomponent
  @ActivityScope
  public interface AlertGeoFencesActivitySubcomponent extends AndroidInjector<AlertGeoFencesActivity> {
    @Override
    void inject(AlertGeoFencesActivity instance);

    /**
     * create takes the activity and returns the AndroidInjector that injects it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AlertGeoFencesActivity> {
      @Override
      AndroidInjector<AlertGeoFencesActivity> create(AlertGeoFencesActivity instance);
    }
  }
}

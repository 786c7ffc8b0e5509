/*
 * Declares a Dagger subcomponent for MapActivity and hands its factory to the component that
 * installs this module.
 */
package com.lornenex.communicator.di;

import com.lornenex.communicator.ui.map.MapActivity;
import com.lornenex.core.injection.ActivityScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ActivityModule_MapActivity$app_v4_25_4_1_civicreadyRelease.MapActivitySubcomponent.class)
public abstract class ActivityModule_MapActivity$app_v4_25_4_1_civicreadyRelease {
  private ActivityModule_MapActivity$app_v4_25_4_1_civicreadyRelease() {}

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(MapActivitySubcomponent.Factory builder);

  @Subcomponent
  @ActivityScope
  public interface MapActivitySubcomponent extends AndroidInjector<MapActivity> {
    /**
     * The inherited create binds the MapActivity instance inside a new subcomponent; calling
     * inject on the result fills the activity's injected members.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MapActivity> {}
  }
}

/*
 * Declares a Dagger subcomponent for IncidentsV1Activity and makes its factory available to the
 * parent component that installs this module.
 */
package com.lornenex.communicator.di;

import com.lornenex.communicator.ui.incident.v1.IncidentsV1Activity;
import com.lornenex.core.injection.ActivityScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ActivityModule_IncidentsV1Activity$app_v4_25_4_1_civicreadyRelease.IncidentsV1ActivitySubcomponent.class)
public abstract class ActivityModule_IncidentsV1Activity$app_v4_25_4_1_civicreadyRelease {
  private ActivityModule_IncidentsV1Activity$app_v4_25_4_1_civicreadyRelease() {}

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(IncidentsV1ActivitySubcomponent.Factory builder);

  /**
   * ActivityScope bindings live as long as one subcomponent instance; since each create call
   * builds a new one, separate activity objects do not share them.
   */
  @Subcomponent
  @ActivityScope
  public interface IncidentsV1ActivitySubcomponent extends AndroidInjector<IncidentsV1Activity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<IncidentsV1Activity> {}
  }
}

/*
 * Registers an activity-scoped Dagger subcomponent that injects EsriMapActivity, reachable through
 * its factory.
 */
package com.lornenex.communicator.di;

import com.lornenex.communicator.ui.map.EsriMapActivity;
import com.lornenex.core.injection.ActivityScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ActivityModule_EsriMapActivity$app_v4_25_4_1_civicreadyRelease.EsriMapActivitySubcomponent.class)
public abstract class ActivityModule_EsriMapActivity$app_v4_25_4_1_civicreadyRelease {
  /**
   * Private so the module class is never instantiated; Dagger reads only its declarations.
   */
  private ActivityModule_EsriMapActivity$app_v4_25_4_1_civicreadyRelease() {}

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(EsriMapActivitySubcomponent.Factory builder);

  @Subcomponent
  @ActivityScope
  public interface EsriMapActivitySubcomponent extends AndroidInjector<EsriMapActivity> {
    /**
     * create takes the EsriMapActivity and yields a fresh subcomponent on each call.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<EsriMapActivity> {}
  }
}

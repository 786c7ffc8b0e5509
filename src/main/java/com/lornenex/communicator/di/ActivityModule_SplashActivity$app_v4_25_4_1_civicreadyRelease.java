/*
 * Declares a Dagger subcomponent that injects SplashActivity under ActivityScope, and a module
 * that registers it with the component installing the module.
 */
package com.lornenex.communicator.di;

import com.lornenex.communicator.ui.splash.SplashActivity;
import com.lornenex.core.injection.ActivityScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ActivityModule_SplashActivity$app_v4_25_4_1_civicreadyRelease.SplashActivitySubcomponent.class)
public abstract class ActivityModule_SplashActivity$app_v4_25_4_1_civicreadyRelease {
  private ActivityModule_SplashActivity$app_v4_25_4_1_civicreadyRelease() {}

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(SplashActivitySubcomponent.Factory builder);

  @Subcomponent
  @ActivityScope
  public interface SplashActivitySubcomponent extends AndroidInjector<SplashActivity> {
    /**
     * The create method binds the given SplashActivity into a fresh subcomponent, whose inject
     * method then fills the activity's injected members.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SplashActivity> {}
  }
}

/*
 * Declares a Dagger subcomponent that injects SettingsActivity under ActivityScope, and a module
 * that registers it with the component installing the module.
 */
package com.lornenex.communicator.di;

import com.lornenex.communicator.ui.settings.SettingsActivity;
import com.lornenex.core.injection.ActivityScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ActivityModule_SettingsActivity$app_v4_25_4_1_civicreadyRelease.SettingsActivitySubcomponent.class)
public abstract class ActivityModule_SettingsActivity$app_v4_25_4_1_civicreadyRelease {
  /**
   * The constructor is private, so no code outside the class can instantiate or subclass it; the
   * class only carries annotations and declarations for Dagger.
   */
  private ActivityModule_SettingsActivity$app_v4_25_4_1_civicreadyRelease() {}

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(SettingsActivitySubcomponent.Factory builder);

  @Subcomponent
  @ActivityScope
  public interface SettingsActivitySubcomponent extends AndroidInjector<SettingsActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SettingsActivity> {}
  }
}

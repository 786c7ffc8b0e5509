/*
 * Declares the Dagger subcomponent that injects SettingsFragment under FragmentScope, and a module
 * whose subcomponents attribute makes it available to the parent component.
 */
package com.lornenex.communicator.di;

import com.lornenex.communicator.ui.settings.SettingsFragment;
import com.lornenex.core.injection.FragmentScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ActivityModule_SettingsFragment$app_v4_25_4_1_civicreadyRelease.SettingsFragmentSubcomponent.class)
public abstract class ActivityModule_SettingsFragment$app_v4_25_4_1_civicreadyRelease {
  private ActivityModule_SettingsFragment$app_v4_25_4_1_civicreadyRelease() {}

  /**
   * No body is given; the signature pairs SettingsFragmentSubcomponent.Factory with the raw
   * AndroidInjector.Factory type it declares as its return.
   */
  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(SettingsFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScope
  public interface SettingsFragmentSubcomponent extends AndroidInjector<SettingsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SettingsFragment> {}
  }
}

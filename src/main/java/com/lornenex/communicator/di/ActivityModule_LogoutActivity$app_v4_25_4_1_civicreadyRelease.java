/*
 * Registers LogoutManagementActivity with Dagger through a child graph whose factory the
 * installing component can provide.
 */
package com.lornenex.communicator.di;

import com.lornenex.communicator.ui.login.LogoutManagementActivity;
import com.lornenex.core.injection.ActivityScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ActivityModule_LogoutActivity$app_v4_25_4_1_civicreadyRelease.LogoutManagementActivitySubcomponent.class)
public abstract class ActivityModule_LogoutActivity$app_v4_25_4_1_civicreadyRelease {
  /**
   * No other top-level class can extend this class, and being abstract it is never instantiated;
   * it only carries declarations for Dagger.
   */
  private ActivityModule_LogoutActivity$app_v4_25_4_1_civicreadyRelease() {}

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(LogoutManagementActivitySubcomponent.Factory builder);

  @Subcomponent
  @ActivityScope
  public interface LogoutManagementActivitySubcomponent extends AndroidInjector<LogoutManagementActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LogoutManagementActivity> {}
  }
}

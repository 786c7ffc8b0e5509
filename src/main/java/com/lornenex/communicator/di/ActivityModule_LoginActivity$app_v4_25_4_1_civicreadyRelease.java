/*
 * Sets up Dagger injection for LoginActivity through an activity-scoped subcomponent reached via
 * the factory this module exposes.
 */
package com.lornenex.communicator.di;

import com.lornenex.communicator.ui.login.LoginActivity;
import com.lornenex.core.injection.ActivityScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ActivityModule_LoginActivity$app_v4_25_4_1_civicreadyRelease.LoginActivitySubcomponent.class)
public abstract class ActivityModule_LoginActivity$app_v4_25_4_1_civicreadyRelease {
  private ActivityModule_LoginActivity$app_v4_25_4_1_civicreadyRelease() {}

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(LoginActivitySubcomponent.Factory builder);

  /**
   * Having no modules, this subcomponent takes every dependency of LoginActivity from its parent
   * graph or from the activity passed to create.
   */
  @Subcomponent
  @ActivityScope
  public interface LoginActivitySubcomponent extends AndroidInjector<LoginActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LoginActivity> {}
  }
}

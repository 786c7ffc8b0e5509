/*
 * Declares a Dagger subcomponent that injects AlertSelectDirectoriesActivity under ActivityScope,
 * and a module that registers it; the module's class name differs from the injected type's name.
 */
package com.lornenex.communicator.di;

import com.lornenex.communicator.ui.alert.recipients.AlertSelectDirectoriesActivity;
import com.lornenex.core.injection.ActivityScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ActivityModule_SelectDirectoriesActivity$app_v4_25_4_1_civicreadyRelease.AlertSelectDirectoriesActivitySubcomponent.class)
public abstract class ActivityModule_SelectDirectoriesActivity$app_v4_25_4_1_civicreadyRelease {
  private ActivityModule_SelectDirectoriesActivity$app_v4_25_4_1_civicreadyRelease() {}

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(AlertSelectDirectoriesActivitySubcomponent.Factory builder);

  @Subcomponent
  @ActivityScope
  public interface AlertSelectDirectoriesActivitySubcomponent extends AndroidInjector<AlertSelectDirectoriesActivity> {
    /**
     * The create method binds the given AlertSelectDirectoriesActivity into a new subcomponent,
     * whose inject method then fills that activity's injected members.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AlertSelectDirectoriesActivity> {}
  }
}

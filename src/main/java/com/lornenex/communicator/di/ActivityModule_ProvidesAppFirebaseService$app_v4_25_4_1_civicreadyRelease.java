/*
 * Declares a Dagger subcomponent that injects AppFirebaseService and a module that registers it
 * with the component that installs the module.
 */
package com.lornenex.communicator.di;

import com.lornenex.communicator.notification.AppFirebaseService;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ActivityModule_ProvidesAppFirebaseService$app_v4_25_4_1_civicreadyRelease.AppFirebaseServiceSubcomponent.class)
public abstract class ActivityModule_ProvidesAppFirebaseService$app_v4_25_4_1_civicreadyRelease {
  private ActivityModule_ProvidesAppFirebaseService$app_v4_25_4_1_civicreadyRelease() {}

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(AppFirebaseServiceSubcomponent.Factory builder);

  /**
   * The subcomponent has no scope annotation, so Dagger reports an error if a scoped binding is
   * placed in it; each created subcomponent is bound to one service instance.
   */
  @Subcomponent
  public interface AppFirebaseServiceSubcomponent extends AndroidInjector<AppFirebaseService> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AppFirebaseService> {}
  }
}

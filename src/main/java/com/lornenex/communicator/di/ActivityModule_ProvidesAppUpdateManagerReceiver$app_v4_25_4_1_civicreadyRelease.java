/*
 * Declares a Dagger subcomponent for injecting AppUpdateManager.Receiver, and a module whose
 * subcomponents attribute makes it available to the parent component.
 */
package com.lornenex.communicator.di;

import com.lornenex.communicator.config.AppUpdateManager;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ActivityModule_ProvidesAppUpdateManagerReceiver$app_v4_25_4_1_civicreadyRelease.ReceiverSubcomponent.class)
public abstract class ActivityModule_ProvidesAppUpdateManagerReceiver$app_v4_25_4_1_civicreadyRelease {
  private ActivityModule_ProvidesAppUpdateManagerReceiver$app_v4_25_4_1_civicreadyRelease() {}

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(ReceiverSubcomponent.Factory builder);

  /**
   * Unlike the activity and fragment subcomponents, this one carries no scope, so it may hold only
   * unscoped bindings; create on its Factory binds the given Receiver instance.
   */
  @Subcomponent
  public interface ReceiverSubcomponent extends AndroidInjector<AppUpdateManager.Receiver> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AppUpdateManager.Receiver> {}
  }
}

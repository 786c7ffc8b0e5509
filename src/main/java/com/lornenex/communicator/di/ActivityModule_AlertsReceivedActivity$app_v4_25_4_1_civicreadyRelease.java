/*
 * Registers an activity-scoped Dagger subcomponent that injects AlertsReceivedActivity, exposing
 * its factory to dagger.android.
 */
package com.lornenex.communicator.di;

import com.lornenex.communicator.ui.alert.received.AlertsReceivedActivity;
import com.lornenex.core.injection.ActivityScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Listing the subcomponent here is what lets any component including this module create it as a
 * child.
 */
@Module(subcomponents = ActivityModule_AlertsReceivedActivity$app_v4_25_4_1_civicreadyRelease.AlertsReceivedActivitySubcomponent.class)
public abstract class ActivityModule_AlertsReceivedActivity$app_v4_25_4_1_civicreadyRelease {
  private ActivityModule_AlertsReceivedActivity$app_v4_25_4_1_civicreadyRelease() {}

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(AlertsReceivedActivitySubcomponent.Factory builder);

  @Subcomponent
  @ActivityScope
  public interface AlertsReceivedActivitySubcomponent extends AndroidInjector<AlertsReceivedActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AlertsReceivedActivity> {}
  }
}

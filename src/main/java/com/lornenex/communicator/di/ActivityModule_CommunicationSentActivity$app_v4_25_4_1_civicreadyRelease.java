/*
 * Registers an activity-scoped subcomponent that injects AlertsSentActivity, even though the
 * module is named after CommunicationSentActivity.
 */
package com.lornenex.communicator.di;

import com.lornenex.communicator.ui.alert.sent.AlertsSentActivity;
import com.lornenex.core.injection.ActivityScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ActivityModule_CommunicationSentActivity$app_v4_25_4_1_civicreadyRelease.AlertsSentActivitySubcomponent.class)
public abstract class ActivityModule_CommunicationSentActivity$app_v4_25_4_1_civicreadyRelease {
  private ActivityModule_CommunicationSentActivity$app_v4_25_4_1_civicreadyRelease() {}

  /**
   * Returns the AlertsSentActivity subcomponent factory typed as the raw AndroidInjector.Factory.
   */
  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(AlertsSentActivitySubcomponent.Factory builder);

  @Subcomponent
  @ActivityScope
  public interface AlertsSentActivitySubcomponent extends AndroidInjector<AlertsSentActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AlertsSentActivity> {}
  }
}

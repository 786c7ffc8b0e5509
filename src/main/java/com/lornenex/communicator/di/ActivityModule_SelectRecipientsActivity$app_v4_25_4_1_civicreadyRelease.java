/*
 * Declares a Dagger subcomponent that injects AlertSelectRecipientsActivity under ActivityScope,
 * and a module that registers it; the module is named after SelectRecipientsActivity, not the
 * injected type.
 */
package com.lornenex.communicator.di;

import com.lornenex.communicator.ui.alert.recipients.AlertSelectRecipientsActivity;
import com.lornenex.core.injection.ActivityScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ActivityModule_SelectRecipientsActivity$app_v4_25_4_1_civicreadyRelease.AlertSelectRecipientsActivitySubcomponent.class)
public abstract class ActivityModule_SelectRecipientsActivity$app_v4_25_4_1_civicreadyRelease {
  private ActivityModule_SelectRecipientsActivity$app_v4_25_4_1_civicreadyRelease() {}

  /**
   * Its signature links the module to AlertSelectRecipientsActivitySubcomponent.Factory and
   * declares the raw AndroidInjector.Factory as the type it returns.
   */
  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(AlertSelectRecipientsActivitySubcomponent.Factory builder);

  @Subcomponent
  @ActivityScope
  public interface AlertSelectRecipientsActivitySubcomponent extends AndroidInjector<AlertSelectRecipientsActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AlertSelectRecipientsActivity> {}
  }
}

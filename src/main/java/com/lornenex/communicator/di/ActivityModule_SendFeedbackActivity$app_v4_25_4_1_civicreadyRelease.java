/*
 * Declares the Dagger subcomponent that injects SendFeedbackActivity under ActivityScope and a
 * module listing it, so the parent component can create it on request.
 */
package com.lornenex.communicator.di;

import com.lornenex.communicator.ui.settings.SendFeedbackActivity;
import com.lornenex.core.injection.ActivityScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ActivityModule_SendFeedbackActivity$app_v4_25_4_1_civicreadyRelease.SendFeedbackActivitySubcomponent.class)
public abstract class ActivityModule_SendFeedbackActivity$app_v4_25_4_1_civicreadyRelease {
  private ActivityModule_SendFeedbackActivity$app_v4_25_4_1_civicreadyRelease() {}

  /**
   * The method is abstract with no body; its parameter ties the module to the nested Factory, and
   * its return type is the raw AndroidInjector.Factory.
   */
  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(SendFeedbackActivitySubcomponent.Factory builder);

  @Subcomponent
  @ActivityScope
  public interface SendFeedbackActivitySubcomponent extends AndroidInjector<SendFeedbackActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SendFeedbackActivity> {}
  }
}

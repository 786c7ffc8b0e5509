/*
 * Declares a Dagger subcomponent that injects SurveyResponsesActivity under ActivityScope, and a
 * module whose subcomponents attribute registers it with the parent component.
 */
package com.lornenex.communicator.di;

import com.lornenex.communicator.ui.survey.SurveyResponsesActivity;
import com.lornenex.core.injection.ActivityScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ActivityModule_SurveyResponsesActivity$app_v4_25_4_1_civicreadyRelease.SurveyResponsesActivitySubcomponent.class)
public abstract class ActivityModule_SurveyResponsesActivity$app_v4_25_4_1_civicreadyRelease {
  private ActivityModule_SurveyResponsesActivity$app_v4_25_4_1_civicreadyRelease() {}

  /**
   * The method is abstract with no body; its signature ties the module to
   * SurveyResponsesActivitySubcomponent.Factory and declares the raw AndroidInjector.Factory as
   * the return type.
   */
  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(SurveyResponsesActivitySubcomponent.Factory builder);

  @Subcomponent
  @ActivityScope
  public interface SurveyResponsesActivitySubcomponent extends AndroidInjector<SurveyResponsesActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SurveyResponsesActivity> {}
  }
}

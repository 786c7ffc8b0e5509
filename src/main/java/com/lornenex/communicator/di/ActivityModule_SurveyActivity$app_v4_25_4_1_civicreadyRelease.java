/*
 * Declares the Dagger subcomponent that injects SurveyActivity under ActivityScope, and a module
 * that makes it available to the parent component.
 */
package com.lornenex.communicator.di;

import com.lornenex.communicator.ui.survey.SurveyActivity;
import com.lornenex.core.injection.ActivityScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ActivityModule_SurveyActivity$app_v4_25_4_1_civicreadyRelease.SurveyActivitySubcomponent.class)
public abstract class ActivityModule_SurveyActivity$app_v4_25_4_1_civicreadyRelease {
  /**
   * The private constructor blocks outside creation or subclassing, leaving this abstract class as
   * a pure holder of Dagger declarations.
   */
  private ActivityModule_SurveyActivity$app_v4_25_4_1_civicreadyRelease() {}

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(SurveyActivitySubcomponent.Factory builder);

  @Subcomponent
  @ActivityScope
  public interface SurveyActivitySubcomponent extends AndroidInjector<SurveyActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SurveyActivity> {}
  }
}

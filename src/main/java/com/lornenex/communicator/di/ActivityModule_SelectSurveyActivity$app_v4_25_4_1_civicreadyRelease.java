/*
 * Declares a Dagger subcomponent that injects SelectSurveyActivity under ActivityScope, and a
 * module that registers it with the component installing the module.
 */
package com.lornenex.communicator.di;

import com.lornenex.communicator.ui.survey.SelectSurveyActivity;
import com.lornenex.core.injection.ActivityScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ActivityModule_SelectSurveyActivity$app_v4_25_4_1_civicreadyRelease.SelectSurveyActivitySubcomponent.class)
public abstract class ActivityModule_SelectSurveyActivity$app_v4_25_4_1_civicreadyRelease {
  private ActivityModule_SelectSurveyActivity$app_v4_25_4_1_civicreadyRelease() {}

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(SelectSurveyActivitySubcomponent.Factory builder);

  @Subcomponent
  @ActivityScope
  public interface SelectSurveyActivitySubcomponent extends AndroidInjector<SelectSurveyActivity> {
    /**
     * The create method takes the SelectSurveyActivity, binds it and returns a new subcomponent
     * whose inject method fills that activity's injected members.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SelectSurveyActivity> {}
  }
}

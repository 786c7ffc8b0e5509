/*
 * Declares a Dagger subcomponent that injects SeverityAssessmentActivity under ActivityScope and a
 * module listing it, so the installing component can create it through its nested Factory.
 */
package com.lornenex.communicator.di;

import com.lornenex.communicator.ui.severity.SeverityAssessmentActivity;
import com.lornenex.core.injection.ActivityScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ActivityModule_SeverityAssessmentActivity$app_v4_25_4_1_civicreadyRelease.SeverityAssessmentActivitySubcomponent.class)
public abstract class ActivityModule_SeverityAssessmentActivity$app_v4_25_4_1_civicreadyRelease {
  private ActivityModule_SeverityAssessmentActivity$app_v4_25_4_1_civicreadyRelease() {}

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(SeverityAssessmentActivitySubcomponent.Factory builder);

  /**
   * Dagger generates the implementation; as a child of the installing component it reaches that
   * component's bindings, while its ActivityScope bindings are kept per subcomponent.
   */
  @Subcomponent
  @ActivityScope
  public interface SeverityAssessmentActivitySubcomponent extends AndroidInjector<SeverityAssessmentActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SeverityAssessmentActivity> {}
  }
}

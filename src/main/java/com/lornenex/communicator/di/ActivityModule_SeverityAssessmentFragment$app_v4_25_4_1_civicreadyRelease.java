/*
 * Declares the Dagger subcomponent that injects SeverityAssessmentFragment under FragmentScope,
 * and a module that registers it with the parent component.
 */
package com.lornenex.communicator.di;

import com.lornenex.communicator.ui.severity.SeverityAssessmentFragment;
import com.lornenex.core.injection.FragmentScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ActivityModule_SeverityAssessmentFragment$app_v4_25_4_1_civicreadyRelease.SeverityAssessmentFragmentSubcomponent.class)
public abstract class ActivityModule_SeverityAssessmentFragment$app_v4_25_4_1_civicreadyRelease {
  private ActivityModule_SeverityAssessmentFragment$app_v4_25_4_1_civicreadyRelease() {}

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(SeverityAssessmentFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScope
  public interface SeverityAssessmentFragmentSubcomponent extends AndroidInjector<SeverityAssessmentFragment> {
    /**
     * The create method takes one SeverityAssessmentFragment, binds it into a new subcomponent and
     * returns it, so separate calls yield separate FragmentScope instances.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SeverityAssessmentFragment> {}
  }
}

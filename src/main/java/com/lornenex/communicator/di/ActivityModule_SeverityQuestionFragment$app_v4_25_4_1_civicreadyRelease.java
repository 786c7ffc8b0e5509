/*
 * Declares the Dagger subcomponent that injects SeverityQuestionFragment under FragmentScope and a
 * module that lists it, so the installing component can build it.
 */
package com.lornenex.communicator.di;

import com.lornenex.communicator.ui.severity.SeverityQuestionFragment;
import com.lornenex.core.injection.FragmentScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ActivityModule_SeverityQuestionFragment$app_v4_25_4_1_civicreadyRelease.SeverityQuestionFragmentSubcomponent.class)
public abstract class ActivityModule_SeverityQuestionFragment$app_v4_25_4_1_civicreadyRelease {
  private ActivityModule_SeverityQuestionFragment$app_v4_25_4_1_civicreadyRelease() {}

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(SeverityQuestionFragmentSubcomponent.Factory builder);

  /**
   * FragmentScope bindings inside this subcomponent resolve to one shared instance per created
   * subcomponent, while unscoped bindings give a new instance on each request.
   */
  @Subcomponent
  @FragmentScope
  public interface SeverityQuestionFragmentSubcomponent extends AndroidInjector<SeverityQuestionFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SeverityQuestionFragment> {}
  }
}

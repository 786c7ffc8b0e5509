/*
 * Provides an activity-scoped Dagger subcomponent that injects DisclaimerActivity, created through
 * its factory.
 */
package com.lornenex.communicator.di;

import com.lornenex.communicator.ui.disclaimer.DisclaimerActivity;
import com.lornenex.core.injection.ActivityScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ActivityModule_DisclaimerActivity$app_v4_25_4_1_civicreadyRelease.DisclaimerActivitySubcomponent.class)
public abstract class ActivityModule_DisclaimerActivity$app_v4_25_4_1_civicreadyRelease {
  /**
   * The private constructor keeps this abstract module from being instantiated.
   */
  private ActivityModule_DisclaimerActivity$app_v4_25_4_1_civicreadyRelease() {}

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(DisclaimerActivitySubcomponent.Factory builder);

  @Subcomponent
  @ActivityScope
  public interface DisclaimerActivitySubcomponent extends AndroidInjector<DisclaimerActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DisclaimerActivity> {}
  }
}

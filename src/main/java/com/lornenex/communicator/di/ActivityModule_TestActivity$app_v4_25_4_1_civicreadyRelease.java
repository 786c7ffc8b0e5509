/*
 * Declares an activity-scoped subcomponent that injects TestActivity, following the same
 * module-plus-subcomponent pattern as the other activity modules.
 */
package com.lornenex.communicator.di;

import com.lornenex.communicator.ui.test.TestActivity;
import com.lornenex.core.injection.ActivityScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ActivityModule_TestActivity$app_v4_25_4_1_civicreadyRelease.TestActivitySubcomponent.class)
public abstract class ActivityModule_TestActivity$app_v4_25_4_1_civicreadyRelease {
  private ActivityModule_TestActivity$app_v4_25_4_1_civicreadyRelease() {}

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(TestActivitySubcomponent.Factory builder);

  @Subcomponent
  @ActivityScope
  public interface TestActivitySubcomponent extends AndroidInjector<TestActivity> {
    /**
     * Dagger writes the implementation; create binds the TestActivity instance into the new graph.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TestActivity> {}
  }
}

/*
 * Gives PocketGuidePageActivity a Dagger subcomponent and makes its factory reachable from the
 * component that installs this module.
 */
package com.lornenex.communicator.di;

import com.lornenex.communicator.ui.content.v1.PocketGuidePageActivity;
import com.lornenex.core.injection.ActivityScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ActivityModule_PocketGuidePageActivity$app_v4_25_4_1_civicreadyRelease.PocketGuidePageActivitySubcomponent.class)
public abstract class ActivityModule_PocketGuidePageActivity$app_v4_25_4_1_civicreadyRelease {
  private ActivityModule_PocketGuidePageActivity$app_v4_25_4_1_civicreadyRelease() {}

  /**
   * Returns the typed factory as the raw AndroidInjector.Factory, so the PocketGuidePageActivity
   * type argument is dropped from what callers receive.
   */
  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(PocketGuidePageActivitySubcomponent.Factory builder);

  @Subcomponent
  @ActivityScope
  public interface PocketGuidePageActivitySubcomponent extends AndroidInjector<PocketGuidePageActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PocketGuidePageActivity> {}
  }
}

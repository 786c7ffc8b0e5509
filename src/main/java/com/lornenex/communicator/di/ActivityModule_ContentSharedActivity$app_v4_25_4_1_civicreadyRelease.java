/*
 * Declares an activity-scoped subcomponent for ContentSharedActivity so dagger.android can inject
 * each activity from a fresh injector.
 */
package com.lornenex.communicator.di;

import com.lornenex.communicator.ui.content.ContentSharedActivity;
import com.lornenex.core.injection.ActivityScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ActivityModule_ContentSharedActivity$app_v4_25_4_1_civicreadyRelease.ContentSharedActivitySubcomponent.class)
public abstract class ActivityModule_ContentSharedActivity$app_v4_25_4_1_civicreadyRelease {
  /**
   * Private so the module is never instantiated; it exists only for its annotations.
   */
  private ActivityModule_ContentSharedActivity$app_v4_25_4_1_civicreadyRelease() {}

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(ContentSharedActivitySubcomponent.Factory builder);

  @Subcomponent
  @ActivityScope
  public interface ContentSharedActivitySubcomponent extends AndroidInjector<ContentSharedActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ContentSharedActivity> {}
  }
}

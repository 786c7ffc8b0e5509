/*
 * Sets up Dagger injection for PocketGuideActivity through an activity-scoped subcomponent whose
 * factory this module exposes.
 */
package com.lornenex.communicator.di;

import com.lornenex.communicator.ui.content.v1.PocketGuideActivity;
import com.lornenex.core.injection.ActivityScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ActivityModule_PocketGuideActivity$app_v4_25_4_1_civicreadyRelease.PocketGuideActivitySubcomponent.class)
public abstract class ActivityModule_PocketGuideActivity$app_v4_25_4_1_civicreadyRelease {
  private ActivityModule_PocketGuideActivity$app_v4_25_4_1_civicreadyRelease() {}

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(PocketGuideActivitySubcomponent.Factory builder);

  @Subcomponent
  @ActivityScope
  public interface PocketGuideActivitySubcomponent extends AndroidInjector<PocketGuideActivity> {
    /**
     * Inherits only create, which takes the PocketGuideActivity, binds it within the new
     * subcomponent and returns the injector for it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PocketGuideActivity> {}
  }
}

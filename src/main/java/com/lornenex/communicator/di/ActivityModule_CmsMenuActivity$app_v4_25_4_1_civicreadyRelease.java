/*
 * Declares a Dagger module whose activity-scoped subcomponent injects CmsMenuActivity through
 * dagger.android.
 */
package com.lornenex.communicator.di;

import com.lornenex.communicator.ui.content.v2.CmsMenuActivity;
import com.lornenex.core.injection.ActivityScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ActivityModule_CmsMenuActivity$app_v4_25_4_1_civicreadyRelease.CmsMenuActivitySubcomponent.class)
public abstract class ActivityModule_CmsMenuActivity$app_v4_25_4_1_civicreadyRelease {
  private ActivityModule_CmsMenuActivity$app_v4_25_4_1_civicreadyRelease() {}

  /**
   * Hands out the subcomponent factory under the raw AndroidInjector.Factory type.
   */
  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(CmsMenuActivitySubcomponent.Factory builder);

  @Subcomponent
  @ActivityScope
  public interface CmsMenuActivitySubcomponent extends AndroidInjector<CmsMenuActivity> {
    /**
     * create takes the CmsMenuActivity instance and builds a new subcomponent for it each time.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CmsMenuActivity> {}
  }
}

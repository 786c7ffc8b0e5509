/*
 * Provides dagger.android with an activity-scoped subcomponent for injecting ApiConfigActivity,
 * reachable through its factory.
 */
package com.lornenex.communicator.di;

import com.lornenex.communicator.ui.apiconfig.ApiConfigActivity;
import com.lornenex.core.injection.ActivityScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ActivityModule_ApiConfigActivity$app_v4_25_4_1_civicreadyRelease.ApiConfigActivitySubcomponent.class)
public abstract class ActivityModule_ApiConfigActivity$app_v4_25_4_1_civicreadyRelease {
  private ActivityModule_ApiConfigActivity$app_v4_25_4_1_civicreadyRelease() {}

  /**
   * Exposes the typed subcomponent factory as the untyped AndroidInjector.Factory that per-class
   * injector lookups work with.
   */
  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(ApiConfigActivitySubcomponent.Factory builder);

  @Subcomponent
  @ActivityScope
  public interface ApiConfigActivitySubcomponent extends AndroidInjector<ApiConfigActivity> {
    /**
     * Each create call yields a fresh subcomponent bound to the given ApiConfigActivity.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ApiConfigActivity> {}
  }
}

/*
 * Gives WebViewActivity from the core UI package its own ActivityScope subcomponent. Its inject
 * method fills the activity's injected members from parent-component bindings.
 */
package com.lornenex.communicator.di;

import com.lornenex.communicator.ui.core.WebViewActivity;
import com.lornenex.core.injection.ActivityScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ActivityModule_WebViewActivity$app_v4_25_4_1_civicreadyRelease.WebViewActivitySubcomponent.class)
public abstract class ActivityModule_WebViewActivity$app_v4_25_4_1_civicreadyRelease {
  private ActivityModule_WebViewActivity$app_v4_25_4_1_civicreadyRelease() {}

  /**
   * Maps the concrete subcomponent factory to the generic AndroidInjector.Factory type.
   */
  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(WebViewActivitySubcomponent.Factory builder);

  @Subcomponent
  @ActivityScope
  public interface WebViewActivitySubcomponent extends AndroidInjector<WebViewActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<WebViewActivity> {}
  }
}

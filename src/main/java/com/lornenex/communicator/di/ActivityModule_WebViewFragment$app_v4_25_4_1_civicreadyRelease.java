/*
 * Registers a FragmentScope subcomponent for WebViewFragment, separate from the WebViewActivity
 * one, so each keeps its own scoped instances.
 */
package com.lornenex.communicator.di;

import com.lornenex.communicator.ui.core.WebViewFragment;
import com.lornenex.core.injection.FragmentScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ActivityModule_WebViewFragment$app_v4_25_4_1_civicreadyRelease.WebViewFragmentSubcomponent.class)
public abstract class ActivityModule_WebViewFragment$app_v4_25_4_1_civicreadyRelease {
  private ActivityModule_WebViewFragment$app_v4_25_4_1_civicreadyRelease() {}

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(WebViewFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScope
  public interface WebViewFragmentSubcomponent extends AndroidInjector<WebViewFragment> {
    /**
     * create takes the WebViewFragment to inject; Dagger generates the implementing class.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<WebViewFragment> {}
  }
}

/*
 * Declares a Dagger module holding a fragment-scoped subcomponent that performs member injection
 * on ApiConfigFragment.
 */
package com.lornenex.communicator.di;

import com.lornenex.communicator.ui.apiconfig.ApiConfigFragment;
import com.lornenex.core.injection.FragmentScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ActivityModule_ApiConfigFragment$app_v4_25_4_1_civicreadyRelease.ApiConfigFragmentSubcomponent.class)
public abstract class ActivityModule_ApiConfigFragment$app_v4_25_4_1_civicreadyRelease {
  private ActivityModule_ApiConfigFragment$app_v4_25_4_1_civicreadyRelease() {}

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(ApiConfigFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScope
  public interface ApiConfigFragmentSubcomponent extends AndroidInjector<ApiConfigFragment> {
    /**
     * Implemented by Dagger; its create method takes the ApiConfigFragment to inject.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ApiConfigFragment> {}
  }
}

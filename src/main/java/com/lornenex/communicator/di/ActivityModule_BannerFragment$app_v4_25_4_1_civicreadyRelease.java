/*
 * Registers a fragment-scoped Dagger subcomponent that injects BannerFragment and makes its
 * factory available to dagger.android.
 */
package com.lornenex.communicator.di;

import com.lornenex.communicator.ui.banner.BannerFragment;
import com.lornenex.core.injection.FragmentScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ActivityModule_BannerFragment$app_v4_25_4_1_civicreadyRelease.BannerFragmentSubcomponent.class)
public abstract class ActivityModule_BannerFragment$app_v4_25_4_1_civicreadyRelease {
  private ActivityModule_BannerFragment$app_v4_25_4_1_civicreadyRelease() {}

  /**
   * Returns the factory as the raw AndroidInjector.Factory type rather than its specific nested
   * type.
   */
  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(BannerFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScope
  public interface BannerFragmentSubcomponent extends AndroidInjector<BannerFragment> {
    /**
     * create accepts the BannerFragment and builds an injector dedicated to it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BannerFragment> {}
  }
}

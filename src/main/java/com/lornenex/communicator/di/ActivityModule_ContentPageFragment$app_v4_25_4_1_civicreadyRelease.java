/*
 * Registers a fragment-scoped Dagger subcomponent that injects ContentPageFragment and exposes its
 * factory.
 */
package com.lornenex.communicator.di;

import com.lornenex.communicator.ui.content.ContentPageFragment;
import com.lornenex.core.injection.FragmentScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ActivityModule_ContentPageFragment$app_v4_25_4_1_civicreadyRelease.ContentPageFragmentSubcomponent.class)
public abstract class ActivityModule_ContentPageFragment$app_v4_25_4_1_civicreadyRelease {
  private ActivityModule_ContentPageFragment$app_v4_25_4_1_civicreadyRelease() {}

  /**
   * Abstract: Dagger implements it, returning the subcomponent factory typed as
   * AndroidInjector.Factory.
   */
  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(ContentPageFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScope
  public interface ContentPageFragmentSubcomponent extends AndroidInjector<ContentPageFragment> {
    /**
     * create takes the ContentPageFragment to inject, making it available to bindings inside.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ContentPageFragment> {}
  }
}

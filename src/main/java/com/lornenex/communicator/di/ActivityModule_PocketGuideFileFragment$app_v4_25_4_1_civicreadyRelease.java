/*
 * Registers PocketGuideFileFragment with Dagger through a fragment-scoped child graph that the
 * installing component builds once per fragment.
 */
package com.lornenex.communicator.di;

import com.lornenex.communicator.ui.content.v1.PocketGuideFileFragment;
import com.lornenex.core.injection.FragmentScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * The subcomponents entry ties this child graph to its parent; without it the factory used by the
 * bind method below could not be provided.
 */
@Module(subcomponents = ActivityModule_PocketGuideFileFragment$app_v4_25_4_1_civicreadyRelease.PocketGuideFileFragmentSubcomponent.class)
public abstract class ActivityModule_PocketGuideFileFragment$app_v4_25_4_1_civicreadyRelease {
  private ActivityModule_PocketGuideFileFragment$app_v4_25_4_1_civicreadyRelease() {}

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(PocketGuideFileFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScope
  public interface PocketGuideFileFragmentSubcomponent extends AndroidInjector<PocketGuideFileFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PocketGuideFileFragment> {}
  }
}

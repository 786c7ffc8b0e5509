/*
 * Defines the Dagger module and fragment-scoped subcomponent through which ContentFolderFragment
 * receives its injected members.
 */
package com.lornenex.communicator.di;

import com.lornenex.communicator.ui.content.ContentFolderFragment;
import com.lornenex.core.injection.FragmentScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Listing the subcomponent makes it creatable from any component that includes this module.
 */
@Module(subcomponents = ActivityModule_ContentFolderFragment$app_v4_25_4_1_civicreadyRelease.ContentFolderFragmentSubcomponent.class)
public abstract class ActivityModule_ContentFolderFragment$app_v4_25_4_1_civicreadyRelease {
  private ActivityModule_ContentFolderFragment$app_v4_25_4_1_civicreadyRelease() {}

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(ContentFolderFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScope
  public interface ContentFolderFragmentSubcomponent extends AndroidInjector<ContentFolderFragment> {
    /**
     * Each create call takes a ContentFolderFragment and returns a new subcomponent dedicated to
     * it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ContentFolderFragment> {}
  }
}

/*
 * Declares a FragmentScope Dagger subcomponent for SearchEditFragment and a module that lists it,
 * so the component installing the module can create it.
 */
package com.lornenex.communicator.di;

import com.lornenex.communicator.ui.contacts.selection.SearchEditFragment;
import com.lornenex.core.injection.FragmentScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ActivityModule_SearchEditFragment$app_v4_25_4_1_civicreadyRelease.SearchEditFragmentSubcomponent.class)
public abstract class ActivityModule_SearchEditFragment$app_v4_25_4_1_civicreadyRelease {
  private ActivityModule_SearchEditFragment$app_v4_25_4_1_civicreadyRelease() {}

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(SearchEditFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScope
  public interface SearchEditFragmentSubcomponent extends AndroidInjector<SearchEditFragment> {
    /**
     * Each create call takes one SearchEditFragment, binds it and returns a new subcomponent whose
     * inject method fills that fragment's injected members.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SearchEditFragment> {}
  }
}

/*
 * Declares a Dagger subcomponent for SearchDetailsFragment under FragmentScope, and a module that
 * registers it so the installing component exposes its Factory.
 */
package com.lornenex.communicator.di;

import com.lornenex.communicator.ui.contacts.selection.SearchDetailsFragment;
import com.lornenex.core.injection.FragmentScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ActivityModule_SearchDetailsFragment$app_v4_25_4_1_civicreadyRelease.SearchDetailsFragmentSubcomponent.class)
public abstract class ActivityModule_SearchDetailsFragment$app_v4_25_4_1_civicreadyRelease {
  private ActivityModule_SearchDetailsFragment$app_v4_25_4_1_civicreadyRelease() {}

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(SearchDetailsFragmentSubcomponent.Factory builder);

  /**
   * Because this interface is listed in the module's subcomponents attribute, the installing
   * component becomes its parent, so the parent's bindings are visible inside it.
   */
  @Subcomponent
  @FragmentScope
  public interface SearchDetailsFragmentSubcomponent extends AndroidInjector<SearchDetailsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SearchDetailsFragment> {}
  }
}

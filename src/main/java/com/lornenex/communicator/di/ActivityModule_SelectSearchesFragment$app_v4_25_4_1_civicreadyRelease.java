/*
 * Declares a FragmentScope Dagger subcomponent for SelectSearchesFragment and a module that lists
 * it, so the installing component can supply the nested Factory.
 */
package com.lornenex.communicator.di;

import com.lornenex.communicator.ui.contacts.selection.SelectSearchesFragment;
import com.lornenex.core.injection.FragmentScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ActivityModule_SelectSearchesFragment$app_v4_25_4_1_civicreadyRelease.SelectSearchesFragmentSubcomponent.class)
public abstract class ActivityModule_SelectSearchesFragment$app_v4_25_4_1_civicreadyRelease {
  private ActivityModule_SelectSearchesFragment$app_v4_25_4_1_civicreadyRelease() {}

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(SelectSearchesFragmentSubcomponent.Factory builder);

  /**
   * Dagger generates the implementation; as a child of the installing component it sees that
   * component's bindings, and its FragmentScope bindings are shared within one subcomponent.
   */
  @Subcomponent
  @FragmentScope
  public interface SelectSearchesFragmentSubcomponent extends AndroidInjector<SelectSearchesFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SelectSearchesFragment> {}
  }
}

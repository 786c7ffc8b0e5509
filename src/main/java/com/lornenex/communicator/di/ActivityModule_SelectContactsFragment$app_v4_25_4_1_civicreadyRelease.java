/*
 * Declares the Dagger subcomponent that injects SelectContactsFragment under FragmentScope, and a
 * module whose subcomponents attribute registers it with the parent component.
 */
package com.lornenex.communicator.di;

import com.lornenex.communicator.ui.contacts.selection.SelectContactsFragment;
import com.lornenex.core.injection.FragmentScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ActivityModule_SelectContactsFragment$app_v4_25_4_1_civicreadyRelease.SelectContactsFragmentSubcomponent.class)
public abstract class ActivityModule_SelectContactsFragment$app_v4_25_4_1_civicreadyRelease {
  private ActivityModule_SelectContactsFragment$app_v4_25_4_1_civicreadyRelease() {}

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(SelectContactsFragmentSubcomponent.Factory builder);

  /**
   * Each FragmentScope binding inside gives one shared instance per created subcomponent, so
   * separate create calls get separate instances.
   */
  @Subcomponent
  @FragmentScope
  public interface SelectContactsFragmentSubcomponent extends AndroidInjector<SelectContactsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SelectContactsFragment> {}
  }
}

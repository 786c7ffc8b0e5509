/*
 * Declares a Dagger subcomponent that injects SelectGroupsFragment under FragmentScope, and a
 * module that registers it with the parent component.
 */
package com.lornenex.communicator.di;

import com.lornenex.communicator.ui.contacts.selection.SelectGroupsFragment;
import com.lornenex.core.injection.FragmentScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ActivityModule_SelectGroupsFragment$app_v4_25_4_1_civicreadyRelease.SelectGroupsFragmentSubcomponent.class)
public abstract class ActivityModule_SelectGroupsFragment$app_v4_25_4_1_civicreadyRelease {
  private ActivityModule_SelectGroupsFragment$app_v4_25_4_1_civicreadyRelease() {}

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(SelectGroupsFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScope
  public interface SelectGroupsFragmentSubcomponent extends AndroidInjector<SelectGroupsFragment> {
    /**
     * Passing a SelectGroupsFragment to create binds that instance in a fresh subcomponent, so it
     * is available to the bindings that subcomponent holds.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SelectGroupsFragment> {}
  }
}

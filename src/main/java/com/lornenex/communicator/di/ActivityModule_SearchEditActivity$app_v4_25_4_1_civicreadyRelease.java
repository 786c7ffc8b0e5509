/*
 * Declares a Dagger subcomponent that injects SearchEditActivity under ActivityScope, and a module
 * that registers it with whatever component installs the module.
 */
package com.lornenex.communicator.di;

import com.lornenex.communicator.ui.contacts.selection.SearchEditActivity;
import com.lornenex.core.injection.ActivityScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ActivityModule_SearchEditActivity$app_v4_25_4_1_civicreadyRelease.SearchEditActivitySubcomponent.class)
public abstract class ActivityModule_SearchEditActivity$app_v4_25_4_1_civicreadyRelease {
  /**
   * The constructor is private, so no outside code can instantiate or subclass this abstract
   * class; it only holds the module declaration and the nested subcomponent.
   */
  private ActivityModule_SearchEditActivity$app_v4_25_4_1_civicreadyRelease() {}

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(SearchEditActivitySubcomponent.Factory builder);

  @Subcomponent
  @ActivityScope
  public interface SearchEditActivitySubcomponent extends AndroidInjector<SearchEditActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SearchEditActivity> {}
  }
}

/*
 * Declares the Dagger subcomponent that injects SearchDetailsActivity, scoped by ActivityScope,
 * and a module whose subcomponents attribute hands it to the parent component.
 */
package com.lornenex.communicator.di;

import com.lornenex.communicator.ui.contacts.selection.SearchDetailsActivity;
import com.lornenex.core.injection.ActivityScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ActivityModule_SearchDetailsActivity$app_v4_25_4_1_civicreadyRelease.SearchDetailsActivitySubcomponent.class)
public abstract class ActivityModule_SearchDetailsActivity$app_v4_25_4_1_civicreadyRelease {
  private ActivityModule_SearchDetailsActivity$app_v4_25_4_1_civicreadyRelease() {}

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(SearchDetailsActivitySubcomponent.Factory builder);

  @Subcomponent
  @ActivityScope
  public interface SearchDetailsActivitySubcomponent extends AndroidInjector<SearchDetailsActivity> {
    /**
     * Extending AndroidInjector.Factory with the activity type gives a create method that takes a
     * SearchDetailsActivity and returns the subcomponent ready to inject it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SearchDetailsActivity> {}
  }
}

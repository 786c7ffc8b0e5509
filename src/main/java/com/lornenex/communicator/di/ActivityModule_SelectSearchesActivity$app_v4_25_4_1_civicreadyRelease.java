/*
 * Declares the Dagger subcomponent that injects SelectSearchesActivity under ActivityScope, and a
 * module whose subcomponents attribute attaches it to the parent component.
 */
package com.lornenex.communicator.di;

import com.lornenex.communicator.ui.contacts.selection.SelectSearchesActivity;
import com.lornenex.core.injection.ActivityScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ActivityModule_SelectSearchesActivity$app_v4_25_4_1_civicreadyRelease.SelectSearchesActivitySubcomponent.class)
public abstract class ActivityModule_SelectSearchesActivity$app_v4_25_4_1_civicreadyRelease {
  /**
   * Because it is private, outside code cannot create or extend this abstract class, which exists
   * to hold declarations for Dagger.
   */
  private ActivityModule_SelectSearchesActivity$app_v4_25_4_1_civicreadyRelease() {}

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(SelectSearchesActivitySubcomponent.Factory builder);

  @Subcomponent
  @ActivityScope
  public interface SelectSearchesActivitySubcomponent extends AndroidInjector<SelectSearchesActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SelectSearchesActivity> {}
  }
}

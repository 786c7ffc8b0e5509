/*
 * Declares the Dagger subcomponent for SelectGroupsActivity under ActivityScope and a module
 * listing it, so the installing component can build one through the nested Factory.
 */
package com.lornenex.communicator.di;

import com.lornenex.communicator.ui.contacts.selection.SelectGroupsActivity;
import com.lornenex.core.injection.ActivityScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ActivityModule_SelectGroupsActivity$app_v4_25_4_1_civicreadyRelease.SelectGroupsActivitySubcomponent.class)
public abstract class ActivityModule_SelectGroupsActivity$app_v4_25_4_1_civicreadyRelease {
  private ActivityModule_SelectGroupsActivity$app_v4_25_4_1_civicreadyRelease() {}

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(SelectGroupsActivitySubcomponent.Factory builder);

  /**
   * Dagger generates this interface's implementation, and ActivityScope ties the scoped bindings
   * inside it to the life of each created subcomponent.
   */
  @Subcomponent
  @ActivityScope
  public interface SelectGroupsActivitySubcomponent extends AndroidInjector<SelectGroupsActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SelectGroupsActivity> {}
  }
}

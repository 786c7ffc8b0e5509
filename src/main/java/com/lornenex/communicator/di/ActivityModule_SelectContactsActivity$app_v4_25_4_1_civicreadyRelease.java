/*
 * Declares a Dagger subcomponent that injects SelectContactsActivity under ActivityScope, along
 * with a module that makes it available to the parent component through its nested Factory.
 */
package com.lornenex.communicator.di;

import com.lornenex.communicator.ui.contacts.selection.SelectContactsActivity;
import com.lornenex.core.injection.ActivityScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ActivityModule_SelectContactsActivity$app_v4_25_4_1_civicreadyRelease.SelectContactsActivitySubcomponent.class)
public abstract class ActivityModule_SelectContactsActivity$app_v4_25_4_1_civicreadyRelease {
  private ActivityModule_SelectContactsActivity$app_v4_25_4_1_civicreadyRelease() {}

  /**
   * The method is abstract with no body; the parameter names the nested Factory, and the declared
   * return is the raw AndroidInjector.Factory, without a type argument.
   */
  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(SelectContactsActivitySubcomponent.Factory builder);

  @Subcomponent
  @ActivityScope
  public interface SelectContactsActivitySubcomponent extends AndroidInjector<SelectContactsActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SelectContactsActivity> {}
  }
}

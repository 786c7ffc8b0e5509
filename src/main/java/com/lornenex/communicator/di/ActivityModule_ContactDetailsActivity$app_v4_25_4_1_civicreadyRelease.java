/*
 * Provides dagger.android with an activity-scoped subcomponent that injects
 * ContactDetailsActivity, created through its factory.
 */
package com.lornenex.communicator.di;

import com.lornenex.communicator.ui.contacts.ContactDetailsActivity;
import com.lornenex.core.injection.ActivityScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ActivityModule_ContactDetailsActivity$app_v4_25_4_1_civicreadyRelease.ContactDetailsActivitySubcomponent.class)
public abstract class ActivityModule_ContactDetailsActivity$app_v4_25_4_1_civicreadyRelease {
  private ActivityModule_ContactDetailsActivity$app_v4_25_4_1_civicreadyRelease() {}

  /**
   * Supplies the nested factory as the untyped AndroidInjector.Factory used for per-class injector
   * lookups.
   */
  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(ContactDetailsActivitySubcomponent.Factory builder);

  /**
   * Scoped bindings here are created once per subcomponent instance, which covers one
   * ContactDetailsActivity.
   */
  @Subcomponent
  @ActivityScope
  public interface ContactDetailsActivitySubcomponent extends AndroidInjector<ContactDetailsActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ContactDetailsActivity> {}
  }
}

/*
 * Provides MyContactsActivity with a Dagger subcomponent whose factory the parent graph uses to
 * build one injector per activity.
 */
package com.lornenex.communicator.di;

import com.lornenex.communicator.ui.contacts.MyContactsActivity;
import com.lornenex.core.injection.ActivityScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ActivityModule_MyContactsActivity$app_v4_25_4_1_civicreadyRelease.MyContactsActivitySubcomponent.class)
public abstract class ActivityModule_MyContactsActivity$app_v4_25_4_1_civicreadyRelease {
  private ActivityModule_MyContactsActivity$app_v4_25_4_1_civicreadyRelease() {}

  /**
   * Exposes the typed subcomponent factory as the raw AndroidInjector.Factory; the
   * MyContactsActivity type argument is not kept in the return type.
   */
  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(MyContactsActivitySubcomponent.Factory builder);

  @Subcomponent
  @ActivityScope
  public interface MyContactsActivitySubcomponent extends AndroidInjector<MyContactsActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MyContactsActivity> {}
  }
}

/*
 * Wires CreateAlertActivity into dagger.android through an activity-scoped subcomponent and its
 * factory.
 */
package com.lornenex.communicator.di;

import com.lornenex.communicator.ui.alert.create.CreateAlertActivity;
import com.lornenex.core.injection.ActivityScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ActivityModule_CreateAlertActivity$app_v4_25_4_1_civicreadyRelease.CreateAlertActivitySubcomponent.class)
public abstract class ActivityModule_CreateAlertActivity$app_v4_25_4_1_civicreadyRelease {
  private ActivityModule_CreateAlertActivity$app_v4_25_4_1_civicreadyRelease() {}

  /**
   * Exposes the subcomponent factory under the raw AndroidInjector.Factory type rather than the
   * nested type.
   */
  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(CreateAlertActivitySubcomponent.Factory builder);

  @Subcomponent
  @ActivityScope
  public interface CreateAlertActivitySubcomponent extends AndroidInjector<CreateAlertActivity> {
    /**
     * The factory's create method receives the CreateAlertActivity and builds a new injector for
     * it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CreateAlertActivity> {}
  }
}

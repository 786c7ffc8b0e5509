/*
 * Declares a module that registers AlertSenderActivitySubcomponent, an ActivityScope injector for
 * AlertSenderActivity, as a child of any component that includes the module.
 */
package com.lornenex.communicator.di;

import com.lornenex.communicator.ui.alert.AlertSenderActivity;
import com.lornenex.core.injection.ActivityScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ActivityModule_AlertSenderActivity$app_v4_25_4_1_civicreadyRelease.AlertSenderActivitySubcomponent.class)
public abstract class ActivityModule_AlertSenderActivity$app_v4_25_4_1_civicreadyRelease {
  private ActivityModule_AlertSenderActivity$app_v4_25_4_1_civicreadyRelease() {}

  /**
   * Accepts the subcomponent's Factory and returns it typed as a raw AndroidInjector.Factory, for
   * callers that hold only that interface.
   */
  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(AlertSenderActivitySubcomponent.Factory builder);

  @Subcomponent
  @ActivityScope
  public interface AlertSenderActivitySubcomponent extends AndroidInjector<AlertSenderActivity> {
    @Override
    void inject(AlertSenderActivity instance);

    /**
     * create receives the activity and returns the injector whose inject supplies its
     * dependencies.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AlertSenderActivity> {
      @Override
      AndroidInjector<AlertSenderActivity> create(AlertSenderActivity instance);
    }
  }
}

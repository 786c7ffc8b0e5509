/*
 * Declares a module whose subcomponent, AlertDetailsActivitySubcomponent, injects
 * AlertDetailsActivity within ActivityScope and becomes a child of whichever component includes
 * the module.
 */
package com.lornenex.communicator.di;

import com.lornenex.communicator.ui.alert.AlertDetailsActivity;
import com.lornenex.core.injection.ActivityScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ActivityModule_AlertDetailsActivity$app_v4_25_4_1_civicreadyRelease.AlertDetailsActivitySubcomponent.class)
public abstract class ActivityModule_AlertDetailsActivity$app_v4_25_4_1_civicreadyRelease {
  private ActivityModule_AlertDetailsActivity$app_v4_25_4_1_civicreadyRelease() {}

  /**
   * Presents the subcomponent's Factory as a raw AndroidInjector.Factory, so the activity's
   * injector can be created through that general interface.
   */
  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(AlertDetailsActivitySubcomponent.Factory builder);

  @Subcomponent
  @ActivityScope
  public interface AlertDetailsActivitySubcomponent extends AndroidInjector<AlertDetailsActivity> {
    @Override
    void inject(AlertDetailsActivity instance);

    /**
     * create is given the activity and returns the AndroidInjector that injects it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AlertDetailsActivity> {
      @Override
      AndroidInjector<AlertDetailsActivity> create(AlertDetailsActivity instance);
    }
  }
}

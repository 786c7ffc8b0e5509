/*
 * Declares a module that adds AlertChannelsActivitySubcomponent, an ActivityScope injector for
 * AlertChannelsActivity, as a child of any component that includes the module.
 */
package com.lornenex.communicator.di;

import com.lornenex.communicator.ui.alert.AlertChannelsActivity;
import com.lornenex.core.injection.ActivityScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ActivityModule_AlertChannelsActivity$app_v4_25_4_1_civicreadyRelease.AlertChannelsActivitySubcomponent.class)
public abstract class ActivityModule_AlertChannelsActivity$app_v4_25_4_1_civicreadyRelease {
  private ActivityModule_AlertChannelsActivity$app_v4_25_4_1_civicreadyRelease() {}

  /**
   * Accepts the subcomponent's Factory and hands it back typed as a raw AndroidInjector.Factory,
   * for callers that know only that interface.
   */
  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(AlertChannelsActivitySubcomponent.Factory builder);

  @Subcomponent
  @ActivityScope
  public interface AlertChannelsActivitySubcomponent extends AndroidInjector<AlertChannelsActivity> {
    @Override
    void inject(AlertChannelsActivity instance);

    /**
     * Building a subcomponent requires the AlertChannelsActivity instance, which create takes as
     * its argument.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AlertChannelsActivity> {
      @Override
      AndroidInjector<AlertChannelsActivity> create(AlertChannelsActivity instance);
    }
  }
}

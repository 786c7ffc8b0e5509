/*
 * Despite the module's shorter name, the subcomponent here injects AlertTemplatesActivity from the
 * alert templates package. ActivityScope limits scoped objects to that subcomponent.
 */
package com.lornenex.communicator.di;

import com.lornenex.communicator.ui.alert.templates.AlertTemplatesActivity;
import com.lornenex.core.injection.ActivityScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ActivityModule_TemplatesActivity$app_v4_25_4_1_civicreadyRelease.AlertTemplatesActivitySubcomponent.class)
public abstract class ActivityModule_TemplatesActivity$app_v4_25_4_1_civicreadyRelease {
  private ActivityModule_TemplatesActivity$app_v4_25_4_1_civicreadyRelease() {}

  /**
   * Accepts the AlertTemplatesActivitySubcomponent factory and exposes it as the untyped
   * AndroidInjector.Factory.
   */
  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(AlertTemplatesActivitySubcomponent.Factory builder);

  @Subcomponent
  @ActivityScope
  public interface AlertTemplatesActivitySubcomponent extends AndroidInjector<AlertTemplatesActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AlertTemplatesActivity> {}
  }
}

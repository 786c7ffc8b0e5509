/*
 * Declares a module that adds AlertMunicipalsActivitySubcomponent, an injector for
 * AlertMunicipalsActivity in ActivityScope, as a child of any component that includes the module.
 */
package com.lornenex.communicator.di;

import com.lornenex.communicator.ui.alert.AlertMunicipalsActivity;
import com.lornenex.core.injection.ActivityScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ActivityModule_AlertMunicipalsActivity$app_v4_25_4_1_civicreadyRelease.AlertMunicipalsActivitySubcomponent.class)
public abstract class ActivityModule_AlertMunicipalsActivity$app_v4_25_4_1_civicreadyRelease {
  private ActivityModule_AlertMunicipalsActivity$app_v4_25_4_1_civicreadyRelease() {}

  /**
   * Presents the subcomponent's Factory as a raw AndroidInjector.Factory, which callers use to
   * create the activity's injector.
   */
  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(AlertMunicipalsActivitySubcomponent.Factory builder);

  @Subcomponent
  @ActivityScope
  public interface AlertMunicipalsActivitySubcomponent extends AndroidInjector<AlertMunicipalsActivity> {
    @Override
    void inject(AlertMunicipalsActivity instance);

    /**
     * create needs the activity to build the subcomponent, and it returns the injector for it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AlertMunicipalsActivity> {
      @Override
      AndroidInjector<AlertMunicipalsActivity> create(AlertMunicipalsActivity instance);
    }
  }
}

/*
 * Declares a module that registers AboutAppActivitySubcomponent, an activity-scoped
 * AndroidInjector for AboutAppActivity, as a child of any component that includes this module.
 */
package com.lornenex.communicator.di;

import com.lornenex.communicator.ui.settings.AboutAppActivity;
import com.lornenex.core.injection.ActivityScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ActivityModule_AboutAppActivity$app_v4_25_4_1_civicreadyRelease.AboutAppActivitySubcomponent.class)
public abstract class ActivityModule_AboutAppActivity$app_v4_25_4_1_civicreadyRelease {
  /**
   * The private constructor keeps this abstract holder of declarations from being instantiated or
   * subclassed elsewhere.
   */
  private ActivityModule_AboutAppActivity$app_v4_25_4_1_civicreadyRelease() {}

  /**
   * Takes the subcomponent's Factory and returns it as a raw AndroidInjector.Factory, so callers
   * that hold only that type can create injectors for AboutAppActivity.
   */
  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(AboutAppActivitySubcomponent.Factory builder);

  @Subcomponent
  @ActivityScope
  public interface AboutAppActivitySubcomponent extends AndroidInjector<AboutAppActivity> {
    @Override
    void inject(AboutAppActivity instance);

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AboutAppActivity> {
      @Override
      AndroidInjector<AboutAppActivity> create(AboutAppActivity instance);
    }
  }
}

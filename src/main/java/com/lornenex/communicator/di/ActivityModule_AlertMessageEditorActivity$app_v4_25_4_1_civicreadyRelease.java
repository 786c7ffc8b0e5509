/*
 * Declares a module that registers AlertMessageEditorActivitySubcomponent, an ActivityScope
 * AndroidInjector for AlertMessageEditorActivity, as a child of whichever component includes the
 * module.
 */
package com.lornenex.communicator.di;

import com.lornenex.communicator.ui.alert.create.AlertMessageEditorActivity;
import com.lornenex.core.injection.ActivityScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ActivityModule_AlertMessageEditorActivity$app_v4_25_4_1_civicreadyRelease.AlertMessageEditorActivitySubcomponent.class)
public abstract class ActivityModule_AlertMessageEditorActivity$app_v4_25_4_1_civicreadyRelease {
  private ActivityModule_AlertMessageEditorActivity$app_v4_25_4_1_civicreadyRelease() {}

  /**
   * Takes the subcomponent's Factory and hands it back as a raw AndroidInjector.Factory, so the
   * activity's injector can be made without naming the subcomponent.
   */
  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(AlertMessageEditorActivitySubcomponent.Factory builder);

  @Subcomponent
  @ActivityScope
  public interface AlertMessageEditorActivitySubcomponent extends AndroidInjector<AlertMessageEditorActivity> {
    @Override
    void inject(AlertMessageEditorActivity instance);

    /**
     * create receives the activity instance and returns the injector whose inject supplies that
     * activity's dependencies.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AlertMessageEditorActivity> {
      @Override
      AndroidInjector<AlertMessageEditorActivity> create(AlertMessageEditorActivity instance);
    }
  }
}

/*
 * Registers an activity-scoped subcomponent that lets dagger.android inject FileBrowserActivity
 * through a per-instance injector.
 */
package com.lornenex.communicator.di;

import com.lornenex.communicator.ui.files.FileBrowserActivity;
import com.lornenex.core.injection.ActivityScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ActivityModule_FileBrowserActivity$app_v4_25_4_1_civicreadyRelease.FileBrowserActivitySubcomponent.class)
public abstract class ActivityModule_FileBrowserActivity$app_v4_25_4_1_civicreadyRelease {
  /**
   * The private constructor keeps the abstract module from being instantiated.
   */
  private ActivityModule_FileBrowserActivity$app_v4_25_4_1_civicreadyRelease() {}

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(FileBrowserActivitySubcomponent.Factory builder);

  @Subcomponent
  @ActivityScope
  public interface FileBrowserActivitySubcomponent extends AndroidInjector<FileBrowserActivity> {
    /**
     * create accepts the FileBrowserActivity, making it available to bindings inside the new
     * subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FileBrowserActivity> {}
  }
}

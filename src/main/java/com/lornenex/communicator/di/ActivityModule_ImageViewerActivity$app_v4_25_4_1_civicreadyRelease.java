/*
 * Declares a Dagger child graph for ImageViewerActivity and exposes its factory, so the component
 * that installs this module can build an injector for each activity instance.
 */
package com.lornenex.communicator.di;

import com.lornenex.communicator.ui.core.ImageViewerActivity;
import com.lornenex.core.injection.ActivityScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ActivityModule_ImageViewerActivity$app_v4_25_4_1_civicreadyRelease.ImageViewerActivitySubcomponent.class)
public abstract class ActivityModule_ImageViewerActivity$app_v4_25_4_1_civicreadyRelease {
  private ActivityModule_ImageViewerActivity$app_v4_25_4_1_civicreadyRelease() {}

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(ImageViewerActivitySubcomponent.Factory builder);

  /**
   * Each create call yields a fresh subcomponent, so bindings marked ActivityScope exist once per
   * injected ImageViewerActivity, not once per app.
   */
  @Subcomponent
  @ActivityScope
  public interface ImageViewerActivitySubcomponent extends AndroidInjector<ImageViewerActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ImageViewerActivity> {}
  }
}

/*
 * Connects MediaPlayerActivity to Dagger through an activity-scoped child graph created per
 * instance from the factory exposed here.
 */
package com.lornenex.communicator.di;

import com.lornenex.communicator.ui.core.MediaPlayerActivity;
import com.lornenex.core.injection.ActivityScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Listing the subcomponent makes it a child of the installing component, giving it access to that
 * component's bindings and making its Factory injectable there.
 */
@Module(subcomponents = ActivityModule_MediaPlayerActivity$app_v4_25_4_1_civicreadyRelease.MediaPlayerActivitySubcomponent.class)
public abstract class ActivityModule_MediaPlayerActivity$app_v4_25_4_1_civicreadyRelease {
  private ActivityModule_MediaPlayerActivity$app_v4_25_4_1_civicreadyRelease() {}

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(MediaPlayerActivitySubcomponent.Factory builder);

  @Subcomponent
  @ActivityScope
  public interface MediaPlayerActivitySubcomponent extends AndroidInjector<MediaPlayerActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MediaPlayerActivity> {}
  }
}

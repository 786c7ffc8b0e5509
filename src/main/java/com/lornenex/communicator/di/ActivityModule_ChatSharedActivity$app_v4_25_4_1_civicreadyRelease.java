/*
 * Registers an activity-scoped Dagger subcomponent that injects ChatSharedActivity, reachable
 * through a factory.
 */
package com.lornenex.communicator.di;

import com.lornenex.communicator.ui.chat.ChatSharedActivity;
import com.lornenex.core.injection.ActivityScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ActivityModule_ChatSharedActivity$app_v4_25_4_1_civicreadyRelease.ChatSharedActivitySubcomponent.class)
public abstract class ActivityModule_ChatSharedActivity$app_v4_25_4_1_civicreadyRelease {
  /**
   * Private constructor: the module is never instantiated, only read by Dagger for its
   * annotations.
   */
  private ActivityModule_ChatSharedActivity$app_v4_25_4_1_civicreadyRelease() {}

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(ChatSharedActivitySubcomponent.Factory builder);

  @Subcomponent
  @ActivityScope
  public interface ChatSharedActivitySubcomponent extends AndroidInjector<ChatSharedActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ChatSharedActivity> {}
  }
}

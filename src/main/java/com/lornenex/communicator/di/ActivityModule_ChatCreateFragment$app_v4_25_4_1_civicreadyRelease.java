/*
 * Registers a fragment-scoped subcomponent that injects ChatCreateFragment, with its factory
 * exposed to dagger.android.
 */
package com.lornenex.communicator.di;

import com.lornenex.communicator.ui.chat.ChatCreateFragment;
import com.lornenex.core.injection.FragmentScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ActivityModule_ChatCreateFragment$app_v4_25_4_1_civicreadyRelease.ChatCreateFragmentSubcomponent.class)
public abstract class ActivityModule_ChatCreateFragment$app_v4_25_4_1_civicreadyRelease {
  /**
   * Private so the module class is never instantiated; it only carries annotations for Dagger.
   */
  private ActivityModule_ChatCreateFragment$app_v4_25_4_1_civicreadyRelease() {}

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(ChatCreateFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScope
  public interface ChatCreateFragmentSubcomponent extends AndroidInjector<ChatCreateFragment> {
    /**
     * create takes the ChatCreateFragment to inject and returns a fresh injector for it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ChatCreateFragment> {}
  }
}

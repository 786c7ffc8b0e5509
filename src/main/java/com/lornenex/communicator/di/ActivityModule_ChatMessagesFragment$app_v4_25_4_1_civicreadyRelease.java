/*
 * Declares the fragment-scoped Dagger subcomponent and factory binding through which
 * dagger.android injects ChatMessagesFragment.
 */
package com.lornenex.communicator.di;

import com.lornenex.communicator.ui.chat.ChatMessagesFragment;
import com.lornenex.core.injection.FragmentScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Listing the subcomponent here makes it a child of any component that installs this module.
 */
@Module(subcomponents = ActivityModule_ChatMessagesFragment$app_v4_25_4_1_civicreadyRelease.ChatMessagesFragmentSubcomponent.class)
public abstract class ActivityModule_ChatMessagesFragment$app_v4_25_4_1_civicreadyRelease {
  private ActivityModule_ChatMessagesFragment$app_v4_25_4_1_civicreadyRelease() {}

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(ChatMessagesFragmentSubcomponent.Factory builder);

  /**
   * Scoped bindings inside are kept for one subcomponent instance, which covers one
   * ChatMessagesFragment.
   */
  @Subcomponent
  @FragmentScope
  public interface ChatMessagesFragmentSubcomponent extends AndroidInjector<ChatMessagesFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ChatMessagesFragment> {}
  }
}

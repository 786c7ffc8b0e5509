/*
 * Holds the Dagger declarations that let dagger.android inject ChatChannelsFragment through a
 * fragment-scoped subcomponent.
 */
package com.lornenex.communicator.di;

import com.lornenex.communicator.ui.chat.ChatChannelsFragment;
import com.lornenex.core.injection.FragmentScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ActivityModule_ChatChannelsFragment$app_v4_25_4_1_civicreadyRelease.ChatChannelsFragmentSubcomponent.class)
public abstract class ActivityModule_ChatChannelsFragment$app_v4_25_4_1_civicreadyRelease {
  private ActivityModule_ChatChannelsFragment$app_v4_25_4_1_civicreadyRelease() {}

  /**
   * Abstract on purpose: Dagger supplies the implementation, handing back the subcomponent factory
   * typed as AndroidInjector.Factory.
   */
  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(ChatChannelsFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScope
  public interface ChatChannelsFragmentSubcomponent extends AndroidInjector<ChatChannelsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ChatChannelsFragment> {}
  }
}

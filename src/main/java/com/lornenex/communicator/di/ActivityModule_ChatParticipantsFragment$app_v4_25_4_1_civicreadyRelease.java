/*
 * Gives dagger.android a fragment-scoped subcomponent for ChatParticipantsFragment, so a
 * per-fragment injector can be built from its factory.
 */
package com.lornenex.communicator.di;

import com.lornenex.communicator.ui.chat.ChatParticipantsFragment;
import com.lornenex.core.injection.FragmentScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ActivityModule_ChatParticipantsFragment$app_v4_25_4_1_civicreadyRelease.ChatParticipantsFragmentSubcomponent.class)
public abstract class ActivityModule_ChatParticipantsFragment$app_v4_25_4_1_civicreadyRelease {
  private ActivityModule_ChatParticipantsFragment$app_v4_25_4_1_civicreadyRelease() {}

  /**
   * Returns the specific subcomponent factory typed as the generic AndroidInjector.Factory.
   */
  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(ChatParticipantsFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScope
  public interface ChatParticipantsFragmentSubcomponent extends AndroidInjector<ChatParticipantsFragment> {
    /**
     * Dagger generates the implementation; create accepts the ChatParticipantsFragment and returns
     * its injector.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ChatParticipantsFragment> {}
  }
}

/*
 * Defines a Dagger module whose nested subcomponent injects ChatDetailsFragment, scoped to the
 * lifetime of that fragment's injector.
 */
package com.lornenex.communicator.di;

import com.lornenex.communicator.ui.chat.ChatDetailsFragment;
import com.lornenex.core.injection.FragmentScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ActivityModule_ChatDetailsFragment$app_v4_25_4_1_civicreadyRelease.ChatDetailsFragmentSubcomponent.class)
public abstract class ActivityModule_ChatDetailsFragment$app_v4_25_4_1_civicreadyRelease {
  private ActivityModule_ChatDetailsFragment$app_v4_25_4_1_civicreadyRelease() {}

  /**
   * Supplies the subcomponent factory under the raw AndroidInjector.Factory type used for injector
   * lookups.
   */
  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(ChatDetailsFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScope
  public interface ChatDetailsFragmentSubcomponent extends AndroidInjector<ChatDetailsFragment> {
    /**
     * Each call to create produces a separate subcomponent bound to the passed
     * ChatDetailsFragment.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ChatDetailsFragment> {}
  }
}

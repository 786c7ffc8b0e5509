/*
 * Declares the Dagger subcomponent that injects PollResultResponsesFragment and a module listing
 * it, so a component that installs the module can create it through the nested Factory.
 */
package com.lornenex.communicator.di;

import com.lornenex.communicator.ui.poll.PollResultResponsesFragment;
import com.lornenex.core.injection.FragmentScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ActivityModule_PollResultResponsesFragment$app_v4_25_4_1_civicreadyRelease.PollResultResponsesFragmentSubcomponent.class)
public abstract class ActivityModule_PollResultResponsesFragment$app_v4_25_4_1_civicreadyRelease {
  private ActivityModule_PollResultResponsesFragment$app_v4_25_4_1_civicreadyRelease() {}

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(PollResultResponsesFragmentSubcomponent.Factory builder);

  /**
   * With FragmentScope on the subcomponent, a binding carrying the same scope yields a single
   * instance for each subcomponent the Factory creates.
   */
  @Subcomponent
  @FragmentScope
  public interface PollResultResponsesFragmentSubcomponent extends AndroidInjector<PollResultResponsesFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PollResultResponsesFragment> {}
  }
}

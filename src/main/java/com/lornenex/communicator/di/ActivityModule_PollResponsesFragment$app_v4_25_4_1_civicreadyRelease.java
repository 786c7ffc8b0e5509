/*
 * Sets up Dagger injection for PollResponsesFragment through a FragmentScope subcomponent built by
 * its nested Factory and registered by this module's subcomponents attribute.
 */
package com.lornenex.communicator.di;

import com.lornenex.communicator.ui.poll.PollResponsesFragment;
import com.lornenex.core.injection.FragmentScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ActivityModule_PollResponsesFragment$app_v4_25_4_1_civicreadyRelease.PollResponsesFragmentSubcomponent.class)
public abstract class ActivityModule_PollResponsesFragment$app_v4_25_4_1_civicreadyRelease {
  /**
   * The private constructor stops any code outside the class from creating or extending it, so the
   * class only carries declarations for Dagger.
   */
  private ActivityModule_PollResponsesFragment$app_v4_25_4_1_civicreadyRelease() {}

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(PollResponsesFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScope
  public interface PollResponsesFragmentSubcomponent extends AndroidInjector<PollResponsesFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PollResponsesFragment> {}
  }
}

/*
 * Declares a fragment-scoped subcomponent that injects AlertsSentFragment, although the module is
 * named CommunicationSentFragment.
 */
package com.lornenex.communicator.di;

import com.lornenex.communicator.ui.alert.sent.AlertsSentFragment;
import com.lornenex.core.injection.FragmentScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ActivityModule_CommunicationSentFragment$app_v4_25_4_1_civicreadyRelease.AlertsSentFragmentSubcomponent.class)
public abstract class ActivityModule_CommunicationSentFragment$app_v4_25_4_1_civicreadyRelease {
  /**
   * Kept private so the abstract module is never instantiated; Dagger only inspects it.
   */
  private ActivityModule_CommunicationSentFragment$app_v4_25_4_1_civicreadyRelease() {}

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(AlertsSentFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScope
  public interface AlertsSentFragmentSubcomponent extends AndroidInjector<AlertsSentFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AlertsSentFragment> {}
  }
}

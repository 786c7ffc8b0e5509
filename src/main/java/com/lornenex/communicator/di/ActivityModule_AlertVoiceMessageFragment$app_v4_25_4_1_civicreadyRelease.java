/*
 * Declares a Dagger module whose only job is to register a fragment-scoped subcomponent that
 * injects AlertVoiceMessageFragment through dagger.android.
 */
package com.lornenex.communicator.di;

import com.lornenex.communicator.ui.alert.create.AlertVoiceMessageFragment;
import com.lornenex.core.injection.FragmentScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ActivityModule_AlertVoiceMessageFragment$app_v4_25_4_1_civicreadyRelease.AlertVoiceMessageFragmentSubcomponent.class)
public abstract class ActivityModule_AlertVoiceMessageFragment$app_v4_25_4_1_civicreadyRelease {
  private ActivityModule_AlertVoiceMessageFragment$app_v4_25_4_1_civicreadyRelease() {}

  /**
   * Returns the subcomponent factory under the raw AndroidInjector.Factory type, the form
   * dagger.android uses when it looks up injectors.
   */
  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(AlertVoiceMessageFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScope
  public interface AlertVoiceMessageFragmentSubcomponent extends AndroidInjector<AlertVoiceMessageFragment> {
    /**
     * create receives the fragment instance and builds a new subcomponent for it on each call.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AlertVoiceMessageFragment> {}
  }
}

/*
 * Declares a Dagger subcomponent that injects RecordAudioActivity under ActivityScope, and a
 * module that attaches it to whichever component installs the module.
 */
package com.lornenex.communicator.di;

import com.lornenex.communicator.ui.core.RecordAudioActivity;
import com.lornenex.core.injection.ActivityScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ActivityModule_RecordAudioActivity$app_v4_25_4_1_civicreadyRelease.RecordAudioActivitySubcomponent.class)
public abstract class ActivityModule_RecordAudioActivity$app_v4_25_4_1_civicreadyRelease {
  private ActivityModule_RecordAudioActivity$app_v4_25_4_1_civicreadyRelease() {}

  /**
   * The method has no body; its signature pairs the nested Factory with the raw
   * AndroidInjector.Factory type it returns.
   */
  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(RecordAudioActivitySubcomponent.Factory builder);

  @Subcomponent
  @ActivityScope
  public interface RecordAudioActivitySubcomponent extends AndroidInjector<RecordAudioActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RecordAudioActivity> {}
  }
}

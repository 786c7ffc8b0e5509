/*
 * Registers, through @Module(subcomponents), a FragmentScope subcomponent that injects
 * AlertTextMessageFragment, and declares its Factory as an AndroidInjector.Factory.
 */
package com.lornenex.communicator.di;

import com.lornenex.communicator.ui.alert.create.AlertTextMessageFragment;
import com.lornenex.core.injection.FragmentScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ActivityModule_AlertTextMessageFragment$app_v4_25_4_1_civicreadyRelease.AlertTextMessageFragmentSubcomponent.class)
public abstract class ActivityModule_AlertTextMessageFragment$app_v4_25_4_1_civicreadyRelease {
  /**
   * Private constructor: the module holds only abstract declarations and is never instantiated.
   */
  private ActivityModule_AlertTextMessageFragment$app_v4_25_4_1_civicreadyRelease() {}

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(AlertTextMessageFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScope
  public interface AlertTextMessageFragmentSubcomponent extends AndroidInjector<AlertTextMessageFragment> {
    /**
     * In dagger.android, create(fragment) builds one subcomponent for that fragment instance.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AlertTextMessageFragment> {}
  }
}

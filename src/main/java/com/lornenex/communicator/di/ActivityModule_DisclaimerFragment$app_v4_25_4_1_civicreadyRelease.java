/*
 * Registers a fragment-scoped subcomponent so dagger.android can inject DisclaimerFragment
 * separately from DisclaimerActivity's injector.
 */
package com.lornenex.communicator.di;

import com.lornenex.communicator.ui.disclaimer.DisclaimerFragment;
import com.lornenex.core.injection.FragmentScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ActivityModule_DisclaimerFragment$app_v4_25_4_1_civicreadyRelease.DisclaimerFragmentSubcomponent.class)
public abstract class ActivityModule_DisclaimerFragment$app_v4_25_4_1_civicreadyRelease {
  private ActivityModule_DisclaimerFragment$app_v4_25_4_1_civicreadyRelease() {}

  /**
   * Hands back the subcomponent factory under the raw AndroidInjector.Factory type.
   */
  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(DisclaimerFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScope
  public interface DisclaimerFragmentSubcomponent extends AndroidInjector<DisclaimerFragment> {
    /**
     * create receives the DisclaimerFragment and returns a new subcomponent bound to it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DisclaimerFragment> {}
  }
}

/*
 * Declares a Dagger subcomponent for injecting PollOptionDetailFragment under FragmentScope, and a
 * module whose subcomponents attribute registers it with the parent component.
 */
package com.lornenex.communicator.di;

import com.lornenex.communicator.ui.poll.PollOptionDetailFragment;
import com.lornenex.core.injection.FragmentScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ActivityModule_PollOptionDetailFragment$app_v4_25_4_1_civicreadyRelease.PollOptionDetailFragmentSubcomponent.class)
public abstract class ActivityModule_PollOptionDetailFragment$app_v4_25_4_1_civicreadyRelease {
  private ActivityModule_PollOptionDetailFragment$app_v4_25_4_1_civicreadyRelease() {}

  /**
   * The method is abstract; its parameter ties the module to the nested Factory, and its return
   * type is the raw, unparameterized AndroidInjector.Factory.
   */
  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(PollOptionDetailFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScope
  public interface PollOptionDetailFragmentSubcomponent extends AndroidInjector<PollOptionDetailFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PollOptionDetailFragment> {}
  }
}

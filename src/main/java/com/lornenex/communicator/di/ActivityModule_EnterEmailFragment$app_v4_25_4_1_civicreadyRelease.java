/*
 * Wires EnterEmailFragment into dagger.android with a fragment-scoped subcomponent and a factory
 * binding.
 */
package com.lornenex.communicator.di;

import com.lornenex.communicator.ui.login.EnterEmailFragment;
import com.lornenex.core.injection.FragmentScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ActivityModule_EnterEmailFragment$app_v4_25_4_1_civicreadyRelease.EnterEmailFragmentSubcomponent.class)
public abstract class ActivityModule_EnterEmailFragment$app_v4_25_4_1_civicreadyRelease {
  private ActivityModule_EnterEmailFragment$app_v4_25_4_1_civicreadyRelease() {}

  /**
   * Abstract: Dagger supplies the body and returns the subcomponent factory typed as
   * AndroidInjector.Factory.
   */
  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(EnterEmailFragmentSubcomponent.Factory builder);

  /**
   * Scoped bindings are shared only within one subcomponent instance, which covers one
   * EnterEmailFragment.
   */
  @Subcomponent
  @FragmentScope
  public interface EnterEmailFragmentSubcomponent extends AndroidInjector<EnterEmailFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<EnterEmailFragment> {}
  }
}

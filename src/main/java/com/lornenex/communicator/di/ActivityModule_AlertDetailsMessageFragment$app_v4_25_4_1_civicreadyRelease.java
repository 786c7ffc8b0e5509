/*
 * Declares a module that registers AlertDetailsMessageFragmentSubcomponent, a FragmentScope
 * AndroidInjector for AlertDetailsMessageFragment, as a child of whichever component includes the
 * module.
 */
package com.lornenex.communicator.di;

import com.lornenex.communicator.ui.alert.AlertDetailsMessageFragment;
import com.lornenex.core.injection.FragmentScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ActivityModule_AlertDetailsMessageFragment$app_v4_25_4_1_civicreadyRelease.AlertDetailsMessageFragmentSubcomponent.class)
public abstract class ActivityModule_AlertDetailsMessageFragment$app_v4_25_4_1_civicreadyRelease {
  private ActivityModule_AlertDetailsMessageFragment$app_v4_25_4_1_civicreadyRelease() {}

  /**
   * Hands the subcomponent's Factory back typed as a raw AndroidInjector.Factory, letting callers
   * create the fragment's injector without naming the subcomponent.
   */
  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(AlertDetailsMessageFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScope
  public interface AlertDetailsMessageFragmentSubcomponent extends AndroidInjector<AlertDetailsMessageFragment> {
    @Override
    void inject(AlertDetailsMessageFragment instance);

    /**
     * The fragment to be injected is the single argument create needs to build the subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AlertDetailsMessageFragment> {
      @Override
      AndroidInjector<AlertDetailsMessageFragment> create(AlertDetailsMessageFragment instance);
    }
  }
}

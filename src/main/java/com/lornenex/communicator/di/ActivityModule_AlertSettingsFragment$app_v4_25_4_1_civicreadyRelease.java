/*
 * Declares a module that registers AlertSettingsFragmentSubcomponent, an injector for
 * AlertSettingsFragment in FragmentScope, as a child of whichever component includes the module.
 */
package com.lornenex.communicator.di;

import com.lornenex.communicator.ui.alert.create.AlertSettingsFragment;
import com.lornenex.core.injection.FragmentScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ActivityModule_AlertSettingsFragment$app_v4_25_4_1_civicreadyRelease.AlertSettingsFragmentSubcomponent.class)
public abstract class ActivityModule_AlertSettingsFragment$app_v4_25_4_1_civicreadyRelease {
  private ActivityModule_AlertSettingsFragment$app_v4_25_4_1_civicreadyRelease() {}

  /**
   * Hands back the subcomponent's Factory typed as a raw AndroidInjector.Factory, the type through
   * which this fragment's injector is reached.
   */
  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(AlertSettingsFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScope
  public interface AlertSettingsFragmentSubcomponent extends AndroidInjector<AlertSettingsFragment> {
    @Override
    void inject(AlertSettingsFragment instance);

    /**
     * create needs the fragment to build the subcomponent, and it returns the injector for it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AlertSettingsFragment> {
      @Override
      AndroidInjector<AlertSettingsFragment> create(AlertSettingsFragment instance);
    }
  }
}

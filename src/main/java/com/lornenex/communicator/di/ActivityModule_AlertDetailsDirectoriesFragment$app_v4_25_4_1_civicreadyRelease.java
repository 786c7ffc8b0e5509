/*
 * Declares a module that registers AlertDetailsDirectoriesFragmentSubcomponent, a FragmentScope
 * injector for AlertDetailsDirectoriesFragment, as a child of whichever component includes the
 * module. Bindings scoped to FragmentScope are shared within one such subcomponent.
 */
package com.lornenex.communicator.di;

import com.lornenex.communicator.ui.alert.recipients.AlertDetailsDirectoriesFragment;
import com.lornenex.core.injection.FragmentScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ActivityModule_AlertDetailsDirectoriesFragment$app_v4_25_4_1_civicreadyRelease.AlertDetailsDirectoriesFragmentSubcomponent.class)
public abstract class ActivityModule_AlertDetailsDirectoriesFragment$app_v4_25_4_1_civicreadyRelease {
  private ActivityModule_AlertDetailsDirectoriesFragment$app_v4_25_4_1_civicreadyRelease() {}

  /**
   * Exposes the subcomponent's Factory as a raw AndroidInjector.Factory, which is how callers
   * reach this fragment's injector.
   */
  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(AlertDetailsDirectoriesFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScope
  public interface AlertDetailsDirectoriesFragmentSubcomponent extends AndroidInjector<AlertDetailsDirectoriesFragment> {
    @Override
    void inject(AlertDetailsDirectoriesFragment instance);

    /**
     * Each call to create takes one fragment instance and returns an injector built for it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AlertDetailsDirectoriesFragment> {
      @Override
      AndroidInjector<AlertDetailsDirectoriesFragment> create(AlertDetailsDirectoriesFragment instance);
    }
  }
}

/*
 * Declares a module that adds AlertSocialMessageFragmentSubcomponent, a FragmentScope injector for
 * AlertSocialMessageFragment, as a child of any component that includes the module.
 */
package com.lornenex.communicator.di;

import com.lornenex.communicator.ui.alert.create.AlertSocialMessageFragment;
import com.lornenex.core.injection.FragmentScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ActivityModule_AlertSocialMessageFragment$app_v4_25_4_1_civicreadyRelease.AlertSocialMessageFragmentSubcomponent.class)
public abstract class ActivityModule_AlertSocialMessageFragment$app_v4_25_4_1_civicreadyRelease {
  private ActivityModule_AlertSocialMessageFragment$app_v4_25_4_1_civicreadyRelease() {}

  /**
   * Returns the subcomponent's Factory as a raw AndroidInjector.Factory, so callers can create the
   * fragment's injector knowing only that general interface.
   */
  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(AlertSocialMessageFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScope
  public interface AlertSocialMessageFragmentSubcomponent extends AndroidInjector<AlertSocialMessageFragment> {
    @Override
    void inject(AlertSocialMessageFragment instance);

    /**
     * create takes the fragment instance and returns the AndroidInjector that supplies its
     * dependencies.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AlertSocialMessageFragment> {
      @Override
      AndroidInjector<AlertSocialMessageFragment> create(AlertSocialMessageFragment instance);
    }
  }
}

/*
 * Declares a module that adds AlertSenderFragmentSubcomponent, an injector for AlertSenderFragment
 * in FragmentScope, as a child of whichever component includes the module.
 */
package com.lornenex.communicator.di;

import com.lornenex.communicator.ui.alert.AlertSenderFragment;
import com.lornenex.core.injection.FragmentScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ActivityModule_AlertSenderFragment$app_v4_25_4_1_civicreadyRelease.AlertSenderFragmentSubcomponent.class)
public abstract class ActivityModule_AlertSenderFragment$app_v4_25_4_1_civicreadyRelease {
  private ActivityModule_AlertSenderFragment$app_v4_25_4_1_civicreadyRelease() {}

  /**
   * Exposes the subcomponent's Factory as a raw AndroidInjector.Factory, so the fragment's
   * injector can be created through that interface.
   */
  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(AlertSenderFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScope
  public interface AlertSenderFragmentSubcomponent extends AndroidInjector<AlertSenderFragment> {
    @Override
    void inject(AlertSenderFragment instance);

    /**
     * create takes the fragment instance and returns the injector built for it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AlertSenderFragment> {
      @Override
      AndroidInjector<AlertSenderFragment> create(AlertSenderFragment instance);
    }
  }
}

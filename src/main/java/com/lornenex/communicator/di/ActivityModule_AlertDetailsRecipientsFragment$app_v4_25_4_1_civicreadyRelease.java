/*
 * Declares a module that registers AlertDetailsRecipientsFragmentSubcomponent, an injector for
 * AlertDetailsRecipientsFragment in FragmentScope, as a child of whichever component includes the
 * module. FragmentScope bindings are shared inside one subcomponent instance.
 */
package com.lornenex.communicator.di;

import com.lornenex.communicator.ui.alert.recipients.AlertDetailsRecipientsFragment;
import com.lornenex.core.injection.FragmentScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ActivityModule_AlertDetailsRecipientsFragment$app_v4_25_4_1_civicreadyRelease.AlertDetailsRecipientsFragmentSubcomponent.class)
public abstract class ActivityModule_AlertDetailsRecipientsFragment$app_v4_25_4_1_civicreadyRelease {
  private ActivityModule_AlertDetailsRecipientsFragment$app_v4_25_4_1_civicreadyRelease() {}

  /**
   * Takes the subcomponent's Factory and presents it as a raw AndroidInjector.Factory, so the
   * fragment's injector is reachable through that interface.
   */
  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(AlertDetailsRecipientsFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScope
  public interface AlertDetailsRecipientsFragmentSubcomponent extends AndroidInjector<AlertDetailsRecipientsFragment> {
    @Override
    void inject(AlertDetailsRecipientsFragment instance);

    /**
     * create needs the fragment itself and returns the injector built for it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AlertDetailsRecipientsFragment> {
      @Override
      AndroidInjector<AlertDetailsRecipientsFragment> create(AlertDetailsRecipientsFragment instance);
    }
  }
}

/*
 * Declares a module that registers AlertSentRecipientsFragmentSubcomponent, a FragmentScope
 * AndroidInjector for AlertSentRecipientsFragment, as a child of any component that includes the
 * module.
 */
package com.lornenex.communicator.di;

import com.lornenex.communicator.ui.alert.recipients.AlertSentRecipientsFragment;
import com.lornenex.core.injection.FragmentScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ActivityModule_AlertSentRecipientsFragment$app_v4_25_4_1_civicreadyRelease.AlertSentRecipientsFragmentSubcomponent.class)
public abstract class ActivityModule_AlertSentRecipientsFragment$app_v4_25_4_1_civicreadyRelease {
  private ActivityModule_AlertSentRecipientsFragment$app_v4_25_4_1_civicreadyRelease() {}

  /**
   * Takes the subcomponent's Factory and returns it as a raw AndroidInjector.Factory, letting
   * callers create the fragment's injector without naming the subcomponent type.
   */
  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(AlertSentRecipientsFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScope
  public interface AlertSentRecipientsFragmentSubcomponent extends AndroidInjector<AlertSentRecipientsFragment> {
    @Override
    void inject(AlertSentRecipientsFragment instance);

    /**
     * create receives the fragment and returns the injector whose inject fills that fragment's
     * dependencies.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AlertSentRecipientsFragment> {
      @Override
      AndroidInjector<AlertSentRecipientsFragment> create(AlertSentRecipientsFragment instance);
    }
  }
}

/*
 * Declares a module that registers AlertDetailsAttachmentsFragmentSubcomponent, an injector for
 * AlertDetailsAttachmentsFragment in FragmentScope, as a child of any component including the
 * module. Objects bound in FragmentScope live as long as that subcomponent instance.
 */
package com.lornenex.communicator.di;

import com.lornenex.communicator.ui.alert.AlertDetailsAttachmentsFragment;
import com.lornenex.core.injection.FragmentScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ActivityModule_AlertDetailsAttachmentsFragment$app_v4_25_4_1_civicreadyRelease.AlertDetailsAttachmentsFragmentSubcomponent.class)
public abstract class ActivityModule_AlertDetailsAttachmentsFragment$app_v4_25_4_1_civicreadyRelease {
  private ActivityModule_AlertDetailsAttachmentsFragment$app_v4_25_4_1_civicreadyRelease() {}

  /**
   * Returns the subcomponent's Factory typed as a raw AndroidInjector.Factory, so the fragment's
   * injector can be obtained through that interface.
   */
  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(AlertDetailsAttachmentsFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScope
  public interface AlertDetailsAttachmentsFragmentSubcomponent extends AndroidInjector<AlertDetailsAttachmentsFragment> {
    @Override
    void inject(AlertDetailsAttachmentsFragment instance);

    /**
     * create takes the fragment itself and yields the injector used to fill its dependencies.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AlertDetailsAttachmentsFragment> {
      @Override
      AndroidInjector<AlertDetailsAttachmentsFragment> create(AlertDetailsAttachmentsFragment instance);
    }
  }
}

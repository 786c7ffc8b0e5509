/*
 * Wires ActiveBannerFragment into Dagger through a child graph whose factory the parent component
 * can reach once it installs this module.
 */
package com.lornenex.communicator.di;

import com.lornenex.communicator.ui.incident.events.ActiveBannerFragment;
import com.lornenex.core.injection.FragmentScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ActivityModule_IncidentBannerFragment$app_v4_25_4_1_civicreadyRelease.ActiveBannerFragmentSubcomponent.class)
public abstract class ActivityModule_IncidentBannerFragment$app_v4_25_4_1_civicreadyRelease {
  private ActivityModule_IncidentBannerFragment$app_v4_25_4_1_civicreadyRelease() {}

  /**
   * Takes the fragment-specific factory and returns it as the raw AndroidInjector.Factory type,
   * dropping the ActiveBannerFragment type argument from what callers see.
   */
  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(ActiveBannerFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScope
  public interface ActiveBannerFragmentSubcomponent extends AndroidInjector<ActiveBannerFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ActiveBannerFragment> {}
  }
}

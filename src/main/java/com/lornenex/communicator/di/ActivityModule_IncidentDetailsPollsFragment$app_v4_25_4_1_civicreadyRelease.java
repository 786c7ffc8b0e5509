/*
 * Provides IncidentDetailsPollsFragment with a Dagger subcomponent so the parent graph can create
 * one injector per fragment instance.
 */
package com.lornenex.communicator.di;

import com.lornenex.communicator.ui.incident.events.details.IncidentDetailsPollsFragment;
import com.lornenex.core.injection.FragmentScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ActivityModule_IncidentDetailsPollsFragment$app_v4_25_4_1_civicreadyRelease.IncidentDetailsPollsFragmentSubcomponent.class)
public abstract class ActivityModule_IncidentDetailsPollsFragment$app_v4_25_4_1_civicreadyRelease {
  private ActivityModule_IncidentDetailsPollsFragment$app_v4_25_4_1_civicreadyRelease() {}

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(IncidentDetailsPollsFragmentSubcomponent.Factory builder);

  /**
   * FragmentScope ties scoped bindings to this subcomponent, so two fragments injected through
   * separate create calls never share such an instance.
   */
  @Subcomponent
  @FragmentScope
  public interface IncidentDetailsPollsFragmentSubcomponent extends AndroidInjector<IncidentDetailsPollsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<IncidentDetailsPollsFragment> {}
  }
}

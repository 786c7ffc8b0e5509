/*
 * Wires IncidentsV1Fragment into Dagger via a fragment-scoped child graph built through the
 * factory this module exposes.
 */
package com.lornenex.communicator.di;

import com.lornenex.communicator.ui.incident.v1.IncidentsV1Fragment;
import com.lornenex.core.injection.FragmentScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * This subcomponents entry is what lets the installing component provide the factory that the bind
 * method takes as its parameter.
 */
@Module(subcomponents = ActivityModule_IncidentsV1Fragment$app_v4_25_4_1_civicreadyRelease.IncidentsV1FragmentSubcomponent.class)
public abstract class ActivityModule_IncidentsV1Fragment$app_v4_25_4_1_civicreadyRelease {
  private ActivityModule_IncidentsV1Fragment$app_v4_25_4_1_civicreadyRelease() {}

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(IncidentsV1FragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScope
  public interface IncidentsV1FragmentSubcomponent extends AndroidInjector<IncidentsV1Fragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<IncidentsV1Fragment> {}
  }
}

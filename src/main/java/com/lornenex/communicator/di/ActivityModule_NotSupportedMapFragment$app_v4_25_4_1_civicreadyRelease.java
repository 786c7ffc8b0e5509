/*
 * Wires NotSupportedMapFragment into Dagger via a fragment-scoped subcomponent reachable from
 * whichever component installs this module.
 */
package com.lornenex.communicator.di;

import com.lornenex.communicator.ui.map.NotSupportedMapFragment;
import com.lornenex.core.injection.FragmentScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ActivityModule_NotSupportedMapFragment$app_v4_25_4_1_civicreadyRelease.NotSupportedMapFragmentSubcomponent.class)
public abstract class ActivityModule_NotSupportedMapFragment$app_v4_25_4_1_civicreadyRelease {
  private ActivityModule_NotSupportedMapFragment$app_v4_25_4_1_civicreadyRelease() {}

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(NotSupportedMapFragmentSubcomponent.Factory builder);

  /**
   * FragmentScope bindings last for one subcomponent instance, and each create call builds a new
   * one, so they are tied to the fragment object passed in.
   */
  @Subcomponent
  @FragmentScope
  public interface NotSupportedMapFragmentSubcomponent extends AndroidInjector<NotSupportedMapFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NotSupportedMapFragment> {}
  }
}

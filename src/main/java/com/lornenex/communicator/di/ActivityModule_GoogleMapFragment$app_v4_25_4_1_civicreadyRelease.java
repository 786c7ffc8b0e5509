/*
 * Wires GoogleMapFragment into dagger.android through a fragment-scoped subcomponent and its
 * factory.
 */
package com.lornenex.communicator.di;

import com.lornenex.communicator.ui.map.GoogleMapFragment;
import com.lornenex.core.injection.FragmentScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ActivityModule_GoogleMapFragment$app_v4_25_4_1_civicreadyRelease.GoogleMapFragmentSubcomponent.class)
public abstract class ActivityModule_GoogleMapFragment$app_v4_25_4_1_civicreadyRelease {
  private ActivityModule_GoogleMapFragment$app_v4_25_4_1_civicreadyRelease() {}

  /**
   * Supplies the subcomponent factory under the generic AndroidInjector.Factory type.
   */
  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(GoogleMapFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScope
  public interface GoogleMapFragmentSubcomponent extends AndroidInjector<GoogleMapFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GoogleMapFragment> {}
  }
}

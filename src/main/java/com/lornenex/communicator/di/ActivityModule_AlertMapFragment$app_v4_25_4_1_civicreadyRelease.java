/*
 * Declares a module whose subcomponent, MapMarkersFragmentSubcomponent, injects MapMarkersFragment
 * within FragmentScope and becomes a child of any component that includes the module.
 */
package com.lornenex.communicator.di;

import com.lornenex.communicator.ui.map.MapMarkersFragment;
import com.lornenex.core.injection.FragmentScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ActivityModule_AlertMapFragment$app_v4_25_4_1_civicreadyRelease.MapMarkersFragmentSubcomponent.class)
public abstract class ActivityModule_AlertMapFragment$app_v4_25_4_1_civicreadyRelease {
  private ActivityModule_AlertMapFragment$app_v4_25_4_1_civicreadyRelease() {}

  /**
   * Returns the subcomponent's Factory typed as a raw AndroidInjector.Factory, through which
   * MapMarkersFragment's injector is created.
   */
  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(MapMarkersFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScope
  public interface MapMarkersFragmentSubcomponent extends AndroidInjector<MapMarkersFragment> {
    @Override
    void inject(MapMarkersFragment instance);

    /**
     * create takes the MapMarkersFragment instance and returns the injector built for it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MapMarkersFragment> {
      @Override
      AndroidInjector<MapMarkersFragment> create(MapMarkersFragment instance);
    }
  }
}

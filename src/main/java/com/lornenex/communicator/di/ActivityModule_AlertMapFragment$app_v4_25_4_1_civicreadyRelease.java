package com.lornenex.communicator.di;

import com.lornenex.core.injection.FragmentScope;

import dagger.android.AndroidInjector;

/**
 * The subcomponent here is named MapMarkersFragmentSubcomponent, unlike the module name; renaming
 * either needs both sides updated.
 */
public abstract class ActivityModule_AlertMapFragment$app_v4_25_4_1_civicreadyRelease {
  private ActivityModule_AlertMapFragment$app_v4_25_4_1_civicreadyRelease() {}

  /**
   * Never called directly; Dagger reads this abstract binding.
   */
  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(MapMarkersFragmentSubcomponent.Factory builder);

  @FragmentScope
  public interface MapMarkersFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}

/*
 * Declares a fragment-scoped Dagger subcomponent that injects GoogleMapSearchFragment, separate
 * from the GoogleMapFragment injector.
 */
package com.lornenex.communicator.di;

import com.lornenex.communicator.ui.map.GoogleMapSearchFragment;
import com.lornenex.core.injection.FragmentScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Listing the subcomponent makes it creatable from any component that includes this module.
 */
@Module(subcomponents = ActivityModule_GoogleMapSearchFragment$app_v4_25_4_1_civicreadyRelease.GoogleMapSearchFragmentSubcomponent.class)
public abstract class ActivityModule_GoogleMapSearchFragment$app_v4_25_4_1_civicreadyRelease {
  private ActivityModule_GoogleMapSearchFragment$app_v4_25_4_1_civicreadyRelease() {}

  /**
   * Abstract: Dagger implements it, returning the subcomponent factory typed as
   * AndroidInjector.Factory.
   */
  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(GoogleMapSearchFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScope
  public interface GoogleMapSearchFragmentSubcomponent extends AndroidInjector<GoogleMapSearchFragment> {
    /**
     * create takes the GoogleMapSearchFragment and builds a new subcomponent dedicated to it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GoogleMapSearchFragment> {}
  }
}

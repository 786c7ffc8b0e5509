/*
 * Declares a fragment-scoped subcomponent that injects EsriMapFragment, separate from the
 * EsriMapActivity injector.
 */
package com.lornenex.communicator.di;

import com.lornenex.communicator.ui.map.EsriMapFragment;
import com.lornenex.core.injection.FragmentScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ActivityModule_EsriMapFragment$app_v4_25_4_1_civicreadyRelease.EsriMapFragmentSubcomponent.class)
public abstract class ActivityModule_EsriMapFragment$app_v4_25_4_1_civicreadyRelease {
  private ActivityModule_EsriMapFragment$app_v4_25_4_1_civicreadyRelease() {}

  /**
   * Exposes the nested factory as the untyped AndroidInjector.Factory used in injector lookups.
   */
  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(EsriMapFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScope
  public interface EsriMapFragmentSubcomponent extends AndroidInjector<EsriMapFragment> {
    /**
     * The factory's create method receives the EsriMapFragment instance to inject.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<EsriMapFragment> {}
  }
}

/*
 * Declares a Dagger module whose fragment-scoped subcomponent injects DrawerMenuFragment through
 * dagger.android.
 */
package com.lornenex.communicator.di;

import com.lornenex.communicator.ui.drawer.DrawerMenuFragment;
import com.lornenex.core.injection.FragmentScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Listing the subcomponent here makes it a child of any component that installs this module.
 */
@Module(subcomponents = ActivityModule_DrawerMenuFragment$app_v4_25_4_1_civicreadyRelease.DrawerMenuFragmentSubcomponent.class)
public abstract class ActivityModule_DrawerMenuFragment$app_v4_25_4_1_civicreadyRelease {
  private ActivityModule_DrawerMenuFragment$app_v4_25_4_1_civicreadyRelease() {}

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(DrawerMenuFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScope
  public interface DrawerMenuFragmentSubcomponent extends AndroidInjector<DrawerMenuFragment> {
    /**
     * Dagger implements this factory; create takes the DrawerMenuFragment and builds its injector.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DrawerMenuFragment> {}
  }
}

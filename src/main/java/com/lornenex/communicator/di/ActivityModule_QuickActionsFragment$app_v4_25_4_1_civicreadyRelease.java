/*
 * Declares the Dagger subcomponent that injects QuickActionsFragment under FragmentScope,
 * registered through this module so the parent component can build it on demand.
 */
package com.lornenex.communicator.di;

import com.lornenex.communicator.ui.core.QuickActionsFragment;
import com.lornenex.core.injection.FragmentScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ActivityModule_QuickActionsFragment$app_v4_25_4_1_civicreadyRelease.QuickActionsFragmentSubcomponent.class)
public abstract class ActivityModule_QuickActionsFragment$app_v4_25_4_1_civicreadyRelease {
  private ActivityModule_QuickActionsFragment$app_v4_25_4_1_civicreadyRelease() {}

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(QuickActionsFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScope
  public interface QuickActionsFragmentSubcomponent extends AndroidInjector<QuickActionsFragment> {
    /**
     * The create method takes the fragment itself and binds it into the new subcomponent, so
     * bindings inside may depend on that exact QuickActionsFragment.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<QuickActionsFragment> {}
  }
}

/*
 * Connects IncidentSelectionFragment to Dagger with a fragment-scoped subcomponent whose factory
 * the installing component can provide.
 */
package com.lornenex.communicator.di;

import com.lornenex.communicator.ui.incident.selection.IncidentSelectionFragment;
import com.lornenex.core.injection.FragmentScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Naming the subcomponent here makes it a child of whatever component includes this module, so it
 * can see that component's bindings.
 */
@Module(subcomponents = ActivityModule_IncidentSelectionFragment$app_v4_25_4_1_civicreadyRelease.IncidentSelectionFragmentSubcomponent.class)
public abstract class ActivityModule_IncidentSelectionFragment$app_v4_25_4_1_civicreadyRelease {
  private ActivityModule_IncidentSelectionFragment$app_v4_25_4_1_civicreadyRelease() {}

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(IncidentSelectionFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScope
  public interface IncidentSelectionFragmentSubcomponent extends AndroidInjector<IncidentSelectionFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<IncidentSelectionFragment> {}
  }
}

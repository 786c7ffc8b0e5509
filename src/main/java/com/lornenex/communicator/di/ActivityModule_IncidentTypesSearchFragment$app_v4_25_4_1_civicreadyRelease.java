/*
 * Registers IncidentTypesSearchFragment with Dagger through a fragment-scoped child graph whose
 * factory reaches the component that installs this module.
 */
package com.lornenex.communicator.di;

import com.lornenex.communicator.ui.incident.selection.IncidentTypesSearchFragment;
import com.lornenex.core.injection.FragmentScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ActivityModule_IncidentTypesSearchFragment$app_v4_25_4_1_civicreadyRelease.IncidentTypesSearchFragmentSubcomponent.class)
public abstract class ActivityModule_IncidentTypesSearchFragment$app_v4_25_4_1_civicreadyRelease {
  private ActivityModule_IncidentTypesSearchFragment$app_v4_25_4_1_civicreadyRelease() {}

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(IncidentTypesSearchFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScope
  public interface IncidentTypesSearchFragmentSubcomponent extends AndroidInjector<IncidentTypesSearchFragment> {
    /**
     * Nothing is added beyond the inherited create, which takes the fragment, binds it as an
     * instance in the subcomponent and returns the injector.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<IncidentTypesSearchFragment> {}
  }
}

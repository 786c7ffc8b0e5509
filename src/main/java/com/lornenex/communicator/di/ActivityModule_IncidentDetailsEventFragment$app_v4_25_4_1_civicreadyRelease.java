/*
 * Declares how IncidentDetailsEventFragment gets its dependencies: a Dagger subcomponent built per
 * fragment through a factory exposed to the parent component.
 */
package com.lornenex.communicator.di;

import com.lornenex.communicator.ui.incident.events.details.IncidentDetailsEventFragment;
import com.lornenex.core.injection.FragmentScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ActivityModule_IncidentDetailsEventFragment$app_v4_25_4_1_civicreadyRelease.IncidentDetailsEventFragmentSubcomponent.class)
public abstract class ActivityModule_IncidentDetailsEventFragment$app_v4_25_4_1_civicreadyRelease {
  private ActivityModule_IncidentDetailsEventFragment$app_v4_25_4_1_civicreadyRelease() {}

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(IncidentDetailsEventFragmentSubcomponent.Factory builder);

  /**
   * Calling inject on this subcomponent populates the fragment's injected fields and methods; a
   * fragment that is never passed to inject keeps them unset.
   */
  @Subcomponent
  @FragmentScope
  public interface IncidentDetailsEventFragmentSubcomponent extends AndroidInjector<IncidentDetailsEventFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<IncidentDetailsEventFragment> {}
  }
}

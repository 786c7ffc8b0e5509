/*
 * Sets up a Dagger child graph for IncidentDetailsFragment, with its factory made available to the
 * component that installs this module.
 */
package com.lornenex.communicator.di;

import com.lornenex.communicator.ui.incident.events.details.IncidentDetailsFragment;
import com.lornenex.core.injection.FragmentScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ActivityModule_IncidentDetailsFragment$app_v4_25_4_1_civicreadyRelease.IncidentDetailsFragmentSubcomponent.class)
public abstract class ActivityModule_IncidentDetailsFragment$app_v4_25_4_1_civicreadyRelease {
  private ActivityModule_IncidentDetailsFragment$app_v4_25_4_1_civicreadyRelease() {}

  /**
   * Maps the typed factory to the raw AndroidInjector.Factory, so callers hold it without the
   * IncidentDetailsFragment type argument and the compiler no longer checks what instance they
   * pass.
   */
  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(IncidentDetailsFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScope
  public interface IncidentDetailsFragmentSubcomponent extends AndroidInjector<IncidentDetailsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<IncidentDetailsFragment> {}
  }
}

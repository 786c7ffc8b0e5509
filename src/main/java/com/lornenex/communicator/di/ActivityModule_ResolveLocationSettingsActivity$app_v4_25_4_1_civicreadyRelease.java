/*
 * Declares a Dagger subcomponent that injects ResolveLocationSettingsActivity under ActivityScope,
 * listed by this module so the installing component can create it through the nested Factory.
 */
package com.lornenex.communicator.di;

import com.lornenex.communicator.ui.map.ResolveLocationSettingsActivity;
import com.lornenex.core.injection.ActivityScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ActivityModule_ResolveLocationSettingsActivity$app_v4_25_4_1_civicreadyRelease.ResolveLocationSettingsActivitySubcomponent.class)
public abstract class ActivityModule_ResolveLocationSettingsActivity$app_v4_25_4_1_civicreadyRelease {
  private ActivityModule_ResolveLocationSettingsActivity$app_v4_25_4_1_civicreadyRelease() {}

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(ResolveLocationSettingsActivitySubcomponent.Factory builder);

  /**
   * Dagger generates this interface's implementation, and each create call makes a new instance,
   * so ActivityScope bindings live only as long as that subcomponent is kept.
   */
  @Subcomponent
  @ActivityScope
  public interface ResolveLocationSettingsActivitySubcomponent extends AndroidInjector<ResolveLocationSettingsActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ResolveLocationSettingsActivity> {}
  }
}

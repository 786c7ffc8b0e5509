/*
 * Declares an activity-scoped Dagger subcomponent for SyncResultsActivity. Any ActivityScope
 * bindings inside it are held once per subcomponent instance rather than app-wide.
 */
package com.lornenex.communicator.di;

import com.lornenex.communicator.ui.sync.SyncResultsActivity;
import com.lornenex.core.injection.ActivityScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ActivityModule_SyncResultsActivity$app_v4_25_4_1_civicreadyRelease.SyncResultsActivitySubcomponent.class)
public abstract class ActivityModule_SyncResultsActivity$app_v4_25_4_1_civicreadyRelease {
  private ActivityModule_SyncResultsActivity$app_v4_25_4_1_civicreadyRelease() {}

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(SyncResultsActivitySubcomponent.Factory builder);

  @Subcomponent
  @ActivityScope
  public interface SyncResultsActivitySubcomponent extends AndroidInjector<SyncResultsActivity> {
    /**
     * The create method inherited from AndroidInjector.Factory binds the activity itself into the
     * new subcomponent before injection.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SyncResultsActivity> {}
  }
}

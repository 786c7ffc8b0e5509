/*
 * Declares the Dagger subcomponent that injects SyncHistoryActivity under ActivityScope and a
 * module listing it, so the installing component can create it.
 */
package com.lornenex.communicator.di;

import com.lornenex.communicator.ui.sync.SyncHistoryActivity;
import com.lornenex.core.injection.ActivityScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ActivityModule_SyncHistoryActivity$app_v4_25_4_1_civicreadyRelease.SyncHistoryActivitySubcomponent.class)
public abstract class ActivityModule_SyncHistoryActivity$app_v4_25_4_1_civicreadyRelease {
  private ActivityModule_SyncHistoryActivity$app_v4_25_4_1_civicreadyRelease() {}

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(SyncHistoryActivitySubcomponent.Factory builder);

  @Subcomponent
  @ActivityScope
  public interface SyncHistoryActivitySubcomponent extends AndroidInjector<SyncHistoryActivity> {
    /**
     * Each create call takes a SyncHistoryActivity, binds it and returns a new subcomponent ready
     * to inject that one activity.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SyncHistoryActivity> {}
  }
}

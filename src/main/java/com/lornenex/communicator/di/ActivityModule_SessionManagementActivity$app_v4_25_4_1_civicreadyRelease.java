/*
 * Declares a Dagger subcomponent that injects SessionStatusActivity under ActivityScope, and a
 * module that registers it; the module is named for session management rather than the injected
 * type.
 */
package com.lornenex.communicator.di;

import com.lornenex.communicator.ui.login.SessionStatusActivity;
import com.lornenex.core.injection.ActivityScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ActivityModule_SessionManagementActivity$app_v4_25_4_1_civicreadyRelease.SessionStatusActivitySubcomponent.class)
public abstract class ActivityModule_SessionManagementActivity$app_v4_25_4_1_civicreadyRelease {
  private ActivityModule_SessionManagementActivity$app_v4_25_4_1_civicreadyRelease() {}

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(SessionStatusActivitySubcomponent.Factory builder);

  /**
   * Each ActivityScope binding inside gives one instance per created subcomponent, and each
   * subcomponent is bound to the SessionStatusActivity passed to create.
   */
  @Subcomponent
  @ActivityScope
  public interface SessionStatusActivitySubcomponent extends AndroidInjector<SessionStatusActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SessionStatusActivity> {}
  }
}

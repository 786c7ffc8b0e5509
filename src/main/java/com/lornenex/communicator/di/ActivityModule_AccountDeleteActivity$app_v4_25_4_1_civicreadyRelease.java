/*
 * Declares a module that registers AccountDeleteActivitySubcomponent, an AndroidInjector for
 * AccountDeleteActivity in ActivityScope, as a child subcomponent of whichever component includes
 * the module.
 */
package com.lornenex.communicator.di;

import com.lornenex.communicator.ui.settings.AccountDeleteActivity;
import com.lornenex.core.injection.ActivityScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ActivityModule_AccountDeleteActivity$app_v4_25_4_1_civicreadyRelease.AccountDeleteActivitySubcomponent.class)
public abstract class ActivityModule_AccountDeleteActivity$app_v4_25_4_1_civicreadyRelease {
  private ActivityModule_AccountDeleteActivity$app_v4_25_4_1_civicreadyRelease() {}

  /**
   * Exposes the subcomponent's Factory as a raw AndroidInjector.Factory, so injection can be
   * requested without naming the subcomponent type.
   */
  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(AccountDeleteActivitySubcomponent.Factory builder);

  @Subcomponent
  @ActivityScope
  public interface AccountDeleteActivitySubcomponent extends AndroidInjector<AccountDeleteActivity> {
    @Override
    void inject(AccountDeleteActivity instance);

    /**
     * create receives the activity and returns the injector whose inject fills that activity's
     * dependencies.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AccountDeleteActivity> {
      @Override
      AndroidInjector<AccountDeleteActivity> create(AccountDeleteActivity instance);
    }
  }
}

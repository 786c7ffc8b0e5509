package com.lornenex.communicator.di;

import com.lornenex.core.injection.ActivityScope;

import dagger.android.AndroidInjector;

/**
 * Never instantiated; the private constructor leaves only the abstract binding for Dagger to read.
 */
public abstract class ActivityModule_AlertDetailsActivity$app_v4_25_4_1_civicreadyRelease {
  private ActivityModule_AlertDetailsActivity$app_v4_25_4_1_civicreadyRelease() {}

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(AlertDetailsActivitySubcomponent.Factory builder);

  /**
   * ActivityScope lets this subcomponent own bindings marked with that scope.
   */
  @ActivityScope
  public interface AlertDetailsActivitySubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}

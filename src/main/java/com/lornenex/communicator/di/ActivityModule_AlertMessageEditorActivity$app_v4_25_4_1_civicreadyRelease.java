package com.lornenex.communicator.di;

import com.lornenex.core.injection.ActivityScope;

import dagger.android.AndroidInjector;

/**
 * Never instantiated; the private constructor leaves only the abstract binding for Dagger to read.
 */
public abstract class ActivityModule_AlertMessageEditorActivity$app_v4_25_4_1_civicreadyRelease {
  private ActivityModule_AlertMessageEditorActivity$app_v4_25_4_1_civicreadyRelease() {}

  /**
   * Raw types here mean the injected instance's class is not checked at compile time.
   */
  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(AlertMessageEditorActivitySubcomponent.Factory builder);

  @ActivityScope
  public interface AlertMessageEditorActivitySubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}

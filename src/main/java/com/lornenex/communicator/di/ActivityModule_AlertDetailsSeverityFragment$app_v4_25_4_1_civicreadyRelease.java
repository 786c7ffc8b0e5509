package com.lornenex.communicator.di;

import com.lornenex.core.injection.FragmentScope;

import dagger.android.AndroidInjector;

/**
 * Never instantiated; the private constructor leaves only the abstract binding for Dagger to read.
 */
public abstract class ActivityModule_AlertDetailsSeverityFragment$app_v4_25_4_1_civicreadyRelease {
  private ActivityModule_AlertDetailsSeverityFragment$app_v4_25_4_1_civicreadyRelease() {}

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(AlertDetailsSeverityFragmentSubcomponent.Factory builder);

  /**
   * FragmentScope, not ActivityScope: this subcomponent owns bindings marked with the fragment
   * scope.
   */
  @FragmentScope
  public interface AlertDetailsSeverityFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}

/*
 * Yields the map search Fragment that AppModule.providesMapSearchFragment builds from the
 * AppConfig. get resolves the AppConfig provider and passes it to the static
 * providesMapSearchFragment, which throws a NullPointerException rather than return null.
 */
package com.lornenex.communicator.di;

import androidx.fragment.app.Fragment;

import com.lornenex.communicator.config.AppConfig;

import dagger.internal.Provider;

import dagger.internal.Preconditions;

public final class AppModule_ProvidesMapSearchFragmentFactory implements Provider<Fragment> {
  private final AppModule module;

  private final Provider<AppConfig> appConfigProvider;

  public AppModule_ProvidesMapSearchFragmentFactory(AppModule module,
      Provider<AppConfig> appConfigProvider) {
    this.module = module;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public Fragment get() {
    // The AppConfig is requested again on each call, so if its provider hands back different
    // configs, each fragment is built from the config current at that call.
    return providesMapSearchFragment(module, appConfigProvider.get());
  }

  public static AppModule_ProvidesMapSearchFragmentFactory create(AppModule module,
      Provider<AppConfig> appConfigProvider) {
    return new AppModule_ProvidesMapSearchFragmentFactory(module, appConfigProvider);
  }

  public static Fragment providesMapSearchFragment(AppModule module, AppConfig appConfig) {
    Fragment fragment = module.providesMapSearchFragment(appConfig);
    Preconditions.checkNotNullFromProvides(fragment);
    return fragment;
  }
}

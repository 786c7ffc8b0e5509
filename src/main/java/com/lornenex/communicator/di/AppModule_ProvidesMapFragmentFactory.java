/*
 * Yields the map Fragment that AppModule.providesMapFragment builds from the AppConfig. get
 * resolves the AppConfig provider on each call and passes it to the static providesMapFragment,
 * which throws a NullPointerException on a null result.
 */
package com.lornenex.communicator.di;

import androidx.fragment.app.Fragment;

import com.lornenex.communicator.config.AppConfig;

import dagger.internal.Provider;

import dagger.internal.Preconditions;

/**
 * It is typed as a plain Fragment provider, so the fragment's concrete class is decided only
 * inside the module.
 */
public final class AppModule_ProvidesMapFragmentFactory implements Provider<Fragment> {
  private final AppModule module;

  private final Provider<AppConfig> appConfigProvider;

  public AppModule_ProvidesMapFragmentFactory(AppModule module,
      Provider<AppConfig> appConfigProvider) {
    this.module = module;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public Fragment get() {
    return providesMapFragment(module, appConfigProvider.get());
  }

  public static AppModule_ProvidesMapFragmentFactory create(AppModule module,
      Provider<AppConfig> appConfigProvider) {
    return new AppModule_ProvidesMapFragmentFactory(module, appConfigProvider);
  }

  public static Fragment providesMapFragment(AppModule module, AppConfig appConfig) {
    Fragment fragment = module.providesMapFragment(appConfig);
    Preconditions.checkNotNullFromProvides(fragment);
    return fragment;
  }
}

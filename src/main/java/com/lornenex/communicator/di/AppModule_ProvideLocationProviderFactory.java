/*
 * Supplies an AppLocationProvider built from the Application alone, by calling the module's
 * provideLocationProvider whenever get() runs.
 */
package com.lornenex.communicator.di;

import android.app.Application;

import com.lornenex.communicator.service.location.AppLocationProvider;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvideLocationProviderFactory implements Provider<AppLocationProvider> {
  private final AppModule module;

  private final Provider<Application> appProvider;

  public AppModule_ProvideLocationProviderFactory(AppModule module,
      Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  /**
   * Resolves the Application each time and forwards it; unlike the geocode and map factories, no
   * AppConfig is involved.
   */
  @Override
  public AppLocationProvider get() {
    return provideLocationProvider(module, appProvider.get());
  }

  public static AppModule_ProvideLocationProviderFactory create(AppModule module,
      Provider<Application> appProvider) {
    return new AppModule_ProvideLocationProviderFactory(module, appProvider);
  }

  /**
   * Static form for callers already holding the Application; it throws NullPointerException if the
   * module returns null.
   */
  public static AppLocationProvider provideLocationProvider(AppModule module, Application app) {
    return Preconditions.checkNotNullFromProvides(module.provideLocationProvider(app));
  }
}

/*
 * Produces an AppGeocodeProvider by handing the current AppConfig and Application to the module's
 * provideAppGeocodeProvider, and rejects null.
 */
package com.lornenex.communicator.di;

import android.app.Application;

import com.lornenex.communicator.config.AppConfig;
import com.lornenex.communicator.service.location.AppGeocodeProvider;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvideAppGeocodeProviderFactory implements Provider<AppGeocodeProvider> {
  private final AppModule module;

  /**
   * Unlike in the analytics factory, configuration comes before application here, in both fields
   * and method arguments; keep that order when calling the static helpers.
   */
  private final Provider<AppConfig> appConfigProvider;

  private final Provider<Application> applicationProvider;

  public AppModule_ProvideAppGeocodeProviderFactory(AppModule module,
      Provider<AppConfig> appConfigProvider, Provider<Application> applicationProvider) {
    this.module = module;
    this.appConfigProvider = appConfigProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Queries AppConfig before Application on every call and caches no result.
   */
  @Override
  public AppGeocodeProvider get() {
    return provideAppGeocodeProvider(module, appConfigProvider.get(), applicationProvider.get());
  }

  public static AppModule_ProvideAppGeocodeProviderFactory create(AppModule module,
      Provider<AppConfig> appConfigProvider, Provider<Application> applicationProvider) {
    return new AppModule_ProvideAppGeocodeProviderFactory(module, appConfigProvider,
        applicationProvider);
  }

  /**
   * A null from the module becomes a NullPointerException here instead of reaching callers as a
   * null geocode provider.
   */
  public static AppGeocodeProvider provideAppGeocodeProvider(AppModule module, AppConfig appConfig,
      Application application) {
    return Preconditions.checkNotNullFromProvides(module.provideAppGeocodeProvider(appConfig,
        application));
  }
}

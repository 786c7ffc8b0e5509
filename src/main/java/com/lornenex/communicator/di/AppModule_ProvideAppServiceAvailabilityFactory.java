/*
 * Exposes AppServiceAvailability to Dagger by passing AppConfig to the module's
 * provideAppServiceAvailability and refusing a null result.
 */
package com.lornenex.communicator.di;

import com.lornenex.communicator.config.AppConfig;
import com.lornenex.communicator.service.availability.AppServiceAvailability;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvideAppServiceAvailabilityFactory implements Provider<AppServiceAvailability> {
  private final AppModule module;

  /**
   * This is the sole dependency; it is held as a Provider so AppConfig is not resolved until get()
   * is called.
   */
  private final Provider<AppConfig> appConfigProvider;

  public AppModule_ProvideAppServiceAvailabilityFactory(AppModule module,
      Provider<AppConfig> appConfigProvider) {
    this.module = module;
    this.appConfigProvider = appConfigProvider;
  }

  /**
   * Each call resolves AppConfig and re-runs the module method; no instance is retained.
   */
  @Override
  public AppServiceAvailability get() {
    return provideAppServiceAvailability(module, appConfigProvider.get());
  }

  public static AppModule_ProvideAppServiceAvailabilityFactory create(AppModule module,
      Provider<AppConfig> appConfigProvider) {
    return new AppModule_ProvideAppServiceAvailabilityFactory(module, appConfigProvider);
  }

  /**
   * Direct entry point that skips the Provider but keeps the non-null check.
   */
  public static AppServiceAvailability provideAppServiceAvailability(AppModule module,
      AppConfig appConfig) {
    return Preconditions.checkNotNullFromProvides(module.provideAppServiceAvailability(appConfig));
  }
}

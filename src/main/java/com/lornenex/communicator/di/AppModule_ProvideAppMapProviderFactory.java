/*
 * Supplies AppMapProvider from a single dependency, AppConfig, by calling the module's
 * provideAppMapProvider on each get().
 */
package com.lornenex.communicator.di;

import com.lornenex.communicator.config.AppConfig;
import com.lornenex.communicator.service.location.AppMapProvider;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvideAppMapProviderFactory implements Provider<AppMapProvider> {
  private final AppModule module;

  private final Provider<AppConfig> appConfigProvider;

  public AppModule_ProvideAppMapProviderFactory(AppModule module,
      Provider<AppConfig> appConfigProvider) {
    this.module = module;
    this.appConfigProvider = appConfigProvider;
  }

  /**
   * AppConfig is resolved anew per call, so the module method is invoked every time.
   */
  @Override
  public AppMapProvider get() {
    return provideAppMapProvider(module, appConfigProvider.get());
  }

  public static AppModule_ProvideAppMapProviderFactory create(AppModule module,
      Provider<AppConfig> appConfigProvider) {
    return new AppModule_ProvideAppMapProviderFactory(module, appConfigProvider);
  }

  /**
   * Static path for when the AppConfig is already at hand; the result must be non-null, or a
   * NullPointerException is thrown.
   */
  public static AppMapProvider provideAppMapProvider(AppModule module, AppConfig appConfig) {
    return Preconditions.checkNotNullFromProvides(module.provideAppMapProvider(appConfig));
  }
}

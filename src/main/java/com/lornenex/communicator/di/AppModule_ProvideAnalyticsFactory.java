/*
 * Supplies an AnalyticsManager to the Dagger graph. get() resolves the Application,
 * SharedPrefManager and AppConfig from their providers and passes them to the module's
 * provideAnalytics. The static helpers let callers build the factory or call the module directly.
 */
package com.lornenex.communicator.di;

import android.app.Application;

import com.lornenex.communicator.config.AppConfig;
import com.lornenex.communicator.config.SharedPrefManager;
import com.lornenex.communicator.service.analytics.AnalyticsManager;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvideAnalyticsFactory implements Provider<AnalyticsManager> {
  /**
   * This module instance holds the real construction logic; the factory just forwards to it.
   */
  private final AppModule module;

  private final Provider<Application> appProvider;

  private final Provider<SharedPrefManager> prefManagerProvider;

  private final Provider<AppConfig> appConfigProvider;

  public AppModule_ProvideAnalyticsFactory(AppModule module, Provider<Application> appProvider,
      Provider<SharedPrefManager> prefManagerProvider, Provider<AppConfig> appConfigProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.prefManagerProvider = prefManagerProvider;
    this.appConfigProvider = appConfigProvider;
  }

  /**
   * Resolves the three dependencies left to right on every call and caches nothing, so each get()
   * reaches the module method again.
   */
  @Override
  public AnalyticsManager get() {
    return provideAnalytics(module, appProvider.get(), prefManagerProvider.get(),
        appConfigProvider.get());
  }

  public static AppModule_ProvideAnalyticsFactory create(AppModule module,
      Provider<Application> appProvider, Provider<SharedPrefManager> prefManagerProvider,
      Provider<AppConfig> appConfigProvider) {
    return new AppModule_ProvideAnalyticsFactory(module, appProvider, prefManagerProvider,
        appConfigProvider);
  }

  /**
   * checkNotNullFromProvides throws NullPointerException if the module returns null, so a missing
   * AnalyticsManager fails here rather than at first use.
   */
  public static AnalyticsManager provideAnalytics(AppModule module, Application app,
      SharedPrefManager prefManager, AppConfig appConfig) {
    return Preconditions.checkNotNullFromProvides(module.provideAnalytics(app, prefManager,
        appConfig));
  }
}

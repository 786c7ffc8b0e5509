/*
 * Builds a TranslationDataSource from three inputs, an AnalyticsManager, the Application and an
 * ApiConfig, by passing them to AppModule.provideTranslationDataSource. The constructor only
 * stores providers and resolves none of them, so building the factory never touches the
 * dependencies. get() and direct callers both reach the module through the static method, which
 * throws a NullPointerException if the module returns null.
 */
package com.lornenex.communicator.di;

import android.app.Application;

import com.lornenex.communicator.config.ApiConfig;
import com.lornenex.communicator.service.analytics.AnalyticsManager;
import com.lornenex.communicator.service.translation.TranslationDataSource;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvideTranslationDataSourceFactory implements Provider<TranslationDataSource> {
  private final AppModule module;

  private final Provider<AnalyticsManager> analyticsProvider;

  private final Provider<Application> appProvider;

  private final Provider<ApiConfig> apiConfigProvider;

  public AppModule_ProvideTranslationDataSourceFactory(AppModule module,
      Provider<AnalyticsManager> analyticsProvider, Provider<Application> appProvider,
      Provider<ApiConfig> apiConfigProvider) {
    this.module = module;
    this.analyticsProvider = analyticsProvider;
    this.appProvider = appProvider;
    this.apiConfigProvider = apiConfigProvider;
  }

  @Override
  public TranslationDataSource get() {
    // Java evaluates these arguments left to right, so analytics is fetched first; if that
    // provider throws, the Application and ApiConfig providers are never asked.
    return provideTranslationDataSource(module, analyticsProvider.get(), appProvider.get(),
        apiConfigProvider.get());
  }

  public static AppModule_ProvideTranslationDataSourceFactory create(AppModule module,
      Provider<AnalyticsManager> analyticsProvider, Provider<Application> appProvider,
      Provider<ApiConfig> apiConfigProvider) {
    return new AppModule_ProvideTranslationDataSourceFactory(module, analyticsProvider,
        appProvider, apiConfigProvider);
  }

  public static TranslationDataSource provideTranslationDataSource(AppModule module,
      AnalyticsManager analytics, Application app, ApiConfig apiConfig) {
    // The argument order must match the module method's parameter list: analytics, application,
    // config.
    return Preconditions.checkNotNullFromProvides(module.provideTranslationDataSource(analytics,
        app, apiConfig));
  }
}

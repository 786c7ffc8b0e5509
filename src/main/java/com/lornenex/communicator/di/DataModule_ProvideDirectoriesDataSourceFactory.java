/*
 * Supplies a DirectoriesDataSource, which needs seven inputs: Application, SharedPrefManager,
 * AnalyticsManager, ApiConfig, Session, OAuth2TokenProvider and AppConfig. The constructor only
 * records the providers. get() resolves them in that order and passes the values to
 * DataModule.provideDirectoriesDataSource. It combines the Android application and preference
 * store with the Session and token provider that the contacts and facilities factories also take.
 * The static method rejects a null result with a NullPointerException.
 */
package com.lornenex.communicator.di;

import android.app.Application;

import com.lornenex.communicator.auth.Session;
import com.lornenex.communicator.config.ApiConfig;
import com.lornenex.communicator.config.AppConfig;
import com.lornenex.communicator.config.SharedPrefManager;
import com.lornenex.communicator.data.DirectoriesDataSource;
import com.lornenex.communicator.service.analytics.AnalyticsManager;
import com.lornenex.core.api.auth.OAuth2TokenProvider;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DataModule_ProvideDirectoriesDataSourceFactory implements Provider<DirectoriesDataSource> {
  private final DataModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<SharedPrefManager> prefsProvider;

  private final Provider<AnalyticsManager> analyticsProvider;

  private final Provider<ApiConfig> apiConfigProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<OAuth2TokenProvider> tokenProviderProvider;

  /**
   * AppConfig comes last in this factory's parameter lists, whereas the contacts factory places it
   * right after ApiConfig; each list must keep its own order.
   */
  private final Provider<AppConfig> appConfigProvider;

  public DataModule_ProvideDirectoriesDataSourceFactory(DataModule module,
      Provider<Application> applicationProvider, Provider<SharedPrefManager> prefsProvider,
      Provider<AnalyticsManager> analyticsProvider, Provider<ApiConfig> apiConfigProvider,
      Provider<Session> sessionProvider, Provider<OAuth2TokenProvider> tokenProviderProvider,
      Provider<AppConfig> appConfigProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.prefsProvider = prefsProvider;
    this.analyticsProvider = analyticsProvider;
    this.apiConfigProvider = apiConfigProvider;
    this.sessionProvider = sessionProvider;
    this.tokenProviderProvider = tokenProviderProvider;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public DirectoriesDataSource get() {
    // Each get() makes seven provider calls plus one module call and returns whatever the module
    // builds that time; this class keeps no copy.
    return provideDirectoriesDataSource(module, applicationProvider.get(), prefsProvider.get(),
        analyticsProvider.get(), apiConfigProvider.get(), sessionProvider.get(),
        tokenProviderProvider.get(), appConfigProvider.get());
  }

  public static DataModule_ProvideDirectoriesDataSourceFactory create(DataModule module,
      Provider<Application> applicationProvider, Provider<SharedPrefManager> prefsProvider,
      Provider<AnalyticsManager> analyticsProvider, Provider<ApiConfig> apiConfigProvider,
      Provider<Session> sessionProvider, Provider<OAuth2TokenProvider> tokenProviderProvider,
      Provider<AppConfig> appConfigProvider) {
    // create() forwards its arguments in the constructor's order. Each parameter has a distinct
    // generic type, so a misordered call will not compile.
    return new DataModule_ProvideDirectoriesDataSourceFactory(module, applicationProvider,
        prefsProvider, analyticsProvider, apiConfigProvider, sessionProvider,
        tokenProviderProvider, appConfigProvider);
  }

  public static DirectoriesDataSource provideDirectoriesDataSource(DataModule module,
      Application application, SharedPrefManager prefs, AnalyticsManager analytics,
      ApiConfig apiConfig, Session session, OAuth2TokenProvider tokenProvider,
      AppConfig appConfig) {
    // Order here follows the module method: application, prefs, analytics, API config, session,
    // token provider, app config.
    return Preconditions.checkNotNullFromProvides(module.provideDirectoriesDataSource(application,
        prefs, analytics, apiConfig, session, tokenProvider, appConfig));
  }
}

/*
 * Supplies a RegistrationDataSource by passing preferences, analytics, the session, the API client
 * and the API config to DataModule.provideRegistrationDataSource. The five providers and the
 * module are held from construction or create. Each get resolves all five and forwards them to the
 * static provide method, which does the actual module call and the null check.
 */
package com.lornenex.communicator.di;

import com.lornenex.communicator.auth.Session;
import com.lornenex.communicator.config.ApiConfig;
import com.lornenex.communicator.config.SharedPrefManager;
import com.lornenex.communicator.data.RegistrationDataSource;
import com.lornenex.communicator.service.analytics.AnalyticsManager;
import com.lornenex.core.api.ApiClient;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DataModule_ProvideRegistrationDataSourceFactory implements Provider<RegistrationDataSource> {
  private final DataModule module;

  private final Provider<SharedPrefManager> prefsProvider;

  private final Provider<AnalyticsManager> analyticsProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<ApiClient> apiClientProvider;

  private final Provider<ApiConfig> apiConfigProvider;

  public DataModule_ProvideRegistrationDataSourceFactory(DataModule module,
      Provider<SharedPrefManager> prefsProvider, Provider<AnalyticsManager> analyticsProvider,
      Provider<Session> sessionProvider, Provider<ApiClient> apiClientProvider,
      Provider<ApiConfig> apiConfigProvider) {
    this.module = module;
    this.prefsProvider = prefsProvider;
    this.analyticsProvider = analyticsProvider;
    this.sessionProvider = sessionProvider;
    this.apiClientProvider = apiClientProvider;
    this.apiConfigProvider = apiConfigProvider;
  }

  @Override
  public RegistrationDataSource get() {
    // Every call fetches all five dependencies again, in the order the module method takes them,
    // and keeps no result, so a new data source is made only if the module method makes one.
    return provideRegistrationDataSource(module, prefsProvider.get(), analyticsProvider.get(),
        sessionProvider.get(), apiClientProvider.get(), apiConfigProvider.get());
  }

  public static DataModule_ProvideRegistrationDataSourceFactory create(DataModule module,
      Provider<SharedPrefManager> prefsProvider, Provider<AnalyticsManager> analyticsProvider,
      Provider<Session> sessionProvider, Provider<ApiClient> apiClientProvider,
      Provider<ApiConfig> apiConfigProvider) {
    return new DataModule_ProvideRegistrationDataSourceFactory(module, prefsProvider,
        analyticsProvider, sessionProvider, apiClientProvider, apiConfigProvider);
  }

  public static RegistrationDataSource provideRegistrationDataSource(DataModule module,
      SharedPrefManager prefs, AnalyticsManager analytics, Session session, ApiClient apiClient,
      ApiConfig apiConfig) {
    // A null return from the module method is turned into a NullPointerException by
    // checkNotNullFromProvides, so the return value here is never null.
    return Preconditions.checkNotNullFromProvides(module.provideRegistrationDataSource(prefs,
        analytics, session, apiClient, apiConfig));
  }
}

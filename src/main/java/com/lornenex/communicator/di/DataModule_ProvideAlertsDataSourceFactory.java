/*
 * Provides the AlertsDataSource by resolving an ApiClient, the Application and the Session and
 * passing them to DataModule.provideAlertsDataSource. A null result is rejected before it is
 * returned.
 */
package com.lornenex.communicator.di;

import android.app.Application;

import com.lornenex.communicator.auth.Session;
import com.lornenex.communicator.data.AlertsDataSource;
import com.lornenex.core.api.ApiClient;

import dagger.internal.Provider;

import dagger.internal.Preconditions;

public final class DataModule_ProvideAlertsDataSourceFactory implements Provider {
  private final DataModule module;

  private final Provider apiClientProvider;

  private final Provider applicationProvider;

  private final Provider sessionProvider;

  /**
   * The parameter order (ApiClient, application, session) must match create and the static method.
   * Swapping two raw providers compiles but fails with ClassCastException in get().
   */
  public DataModule_ProvideAlertsDataSourceFactory(DataModule module,
      Provider apiClientProvider, Provider applicationProvider,
      Provider sessionProvider) {
    this.module = module;
    this.apiClientProvider = apiClientProvider;
    this.applicationProvider = applicationProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public AlertsDataSource get() {
    // Each call resolves all three providers again, left to right; this factory keeps no data
    // source.
    return provideAlertsDataSource(module, (ApiClient) apiClientProvider.get(), (Application) applicationProvider.get(), (Session) sessionProvider.get());
  }

  public static DataModule_ProvideAlertsDataSourceFactory create(DataModule module,
      Provider apiClientProvider, Provider applicationProvider,
      Provider sessionProvider) {
    return new DataModule_ProvideAlertsDataSourceFactory(module, apiClientProvider, applicationProvider, sessionProvider);
  }

  public static AlertsDataSource provideAlertsDataSource(DataModule instance, ApiClient apiClient,
      Application context, Session session) {
    AlertsDataSource source = instance.provideAlertsDataSource(apiClient, context, session);
    // Throws NullPointerException on a null result.
    Preconditions.checkNotNullFromProvides(source);
    return source;
  }
}

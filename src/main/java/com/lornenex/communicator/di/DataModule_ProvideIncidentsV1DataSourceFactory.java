/*
 * Supplies an IncidentsV1DataSource built from an ApiClient alone through
 * DataModule.provideIncidentsV1DataSource. Unlike the V2 factory, it needs no ApiConfig, token
 * provider, Application or store. get() resolves the client on each call and hands it to the
 * static method, which throws a NullPointerException if the module returns null.
 */
package com.lornenex.communicator.di;

import com.lornenex.communicator.data.IncidentsV1DataSource;
import com.lornenex.core.api.ApiClient;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DataModule_ProvideIncidentsV1DataSourceFactory implements Provider<IncidentsV1DataSource> {
  private final DataModule module;

  private final Provider<ApiClient> apiClientProvider;

  public DataModule_ProvideIncidentsV1DataSourceFactory(DataModule module,
      Provider<ApiClient> apiClientProvider) {
    this.module = module;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public IncidentsV1DataSource get() {
    return provideIncidentsV1DataSource(module, apiClientProvider.get());
  }

  public static DataModule_ProvideIncidentsV1DataSourceFactory create(DataModule module,
      Provider<ApiClient> apiClientProvider) {
    return new DataModule_ProvideIncidentsV1DataSourceFactory(module, apiClientProvider);
  }

  public static IncidentsV1DataSource provideIncidentsV1DataSource(DataModule module,
      ApiClient apiClient) {
    return Preconditions.checkNotNullFromProvides(module.provideIncidentsV1DataSource(apiClient));
  }
}

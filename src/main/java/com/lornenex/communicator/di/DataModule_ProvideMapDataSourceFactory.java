/*
 * Produces a MapDataSource from an AppLocationProvider, a SharedPrefManager and an ApiClient
 * through DataModule.provideMapDataSource. get() resolves the three providers anew on every call,
 * in that order, and forwards the values to the static method. That method is the only place the
 * module is called, and it turns a null return into a NullPointerException, so get() never yields
 * null.
 */
package com.lornenex.communicator.di;

import com.lornenex.communicator.config.SharedPrefManager;
import com.lornenex.communicator.data.MapDataSource;
import com.lornenex.communicator.service.location.AppLocationProvider;
import com.lornenex.core.api.ApiClient;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DataModule_ProvideMapDataSourceFactory implements Provider<MapDataSource> {
  private final DataModule module;

  /**
   * Yields the location source that the module receives as its first argument.
   */
  private final Provider<AppLocationProvider> locationProviderProvider;

  private final Provider<SharedPrefManager> prefManagerProvider;

  private final Provider<ApiClient> apiClientProvider;

  public DataModule_ProvideMapDataSourceFactory(DataModule module,
      Provider<AppLocationProvider> locationProviderProvider,
      Provider<SharedPrefManager> prefManagerProvider, Provider<ApiClient> apiClientProvider) {
    this.module = module;
    this.locationProviderProvider = locationProviderProvider;
    this.prefManagerProvider = prefManagerProvider;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public MapDataSource get() {
    return provideMapDataSource(module, locationProviderProvider.get(), prefManagerProvider.get(),
        apiClientProvider.get());
  }

  public static DataModule_ProvideMapDataSourceFactory create(DataModule module,
      Provider<AppLocationProvider> locationProviderProvider,
      Provider<SharedPrefManager> prefManagerProvider, Provider<ApiClient> apiClientProvider) {
    return new DataModule_ProvideMapDataSourceFactory(module, locationProviderProvider,
        prefManagerProvider, apiClientProvider);
  }

  public static MapDataSource provideMapDataSource(DataModule module,
      AppLocationProvider locationProvider, SharedPrefManager prefManager, ApiClient apiClient) {
    // The argument order must match the module: location provider, preferences, client.
    return Preconditions.checkNotNullFromProvides(module.provideMapDataSource(locationProvider,
        prefManager, apiClient));
  }
}

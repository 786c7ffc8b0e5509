/*
 * Supplies an AssetsDataSource built by DataModule.provideAssetsDataSource from a single
 * ApiClient, which get() resolves on each call.
 */
package com.lornenex.communicator.di;

import com.lornenex.communicator.data.AssetsDataSource;
import com.lornenex.core.api.ApiClient;

import dagger.internal.Provider;

import dagger.internal.Preconditions;

public final class DataModule_ProvideAssetsDataSourceFactory implements Provider {
  private final DataModule module;

  private final Provider apiClientProvider;

  public DataModule_ProvideAssetsDataSourceFactory(DataModule module,
      Provider apiClientProvider) {
    this.module = module;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public AssetsDataSource get() {
    return provideAssetsDataSource(module, (ApiClient) apiClientProvider.get());
  }

  public static DataModule_ProvideAssetsDataSourceFactory create(DataModule module,
      Provider apiClientProvider) {
    return new DataModule_ProvideAssetsDataSourceFactory(module, apiClientProvider);
  }

  /**
   * Static form that takes an already resolved ApiClient, so it can be called without this factory
   * or any provider.
   */
  public static AssetsDataSource provideAssetsDataSource(DataModule instance, ApiClient apiClient) {
    AssetsDataSource source = instance.provideAssetsDataSource(apiClient);
    // Throws NullPointerException if the module returns null.
    Preconditions.checkNotNullFromProvides(source);
    return source;
  }
}

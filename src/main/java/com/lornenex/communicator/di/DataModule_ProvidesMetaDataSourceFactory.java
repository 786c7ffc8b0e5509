/*
 * Supplies a MetaDataSource by passing an ApiClient and a SharedPrefManager to
 * DataModule.providesMetaDataSource. Instances come from create. get() fetches both dependencies
 * before deferring to the static method that holds the null check.
 */
package com.lornenex.communicator.di;

import com.lornenex.communicator.config.SharedPrefManager;
import com.lornenex.communicator.data.MetaDataSource;
import com.lornenex.core.api.ApiClient;

import dagger.internal.Provider;

import dagger.internal.Preconditions;

public final class DataModule_ProvidesMetaDataSourceFactory implements Provider<MetaDataSource> {
  private final DataModule module;

  private final Provider<ApiClient> apiClientProvider;

  private final Provider<SharedPrefManager> prefManagerProvider;

  public DataModule_ProvidesMetaDataSourceFactory(DataModule module,
      Provider<ApiClient> apiClientProvider, Provider<SharedPrefManager> prefManagerProvider) {
    this.module = module;
    this.apiClientProvider = apiClientProvider;
    this.prefManagerProvider = prefManagerProvider;
  }

  @Override
  public MetaDataSource get() {
    // Both providers are queried on every call, the client before the preferences, and nothing is
    // cached here.
    return providesMetaDataSource(module, apiClientProvider.get(), prefManagerProvider.get());
  }

  public static DataModule_ProvidesMetaDataSourceFactory create(DataModule module,
      Provider<ApiClient> apiClientProvider, Provider<SharedPrefManager> prefManagerProvider) {
    return new DataModule_ProvidesMetaDataSourceFactory(module, apiClientProvider, prefManagerProvider);
  }

  /**
   * The prefs argument is passed straight through. This method adds only the null check to the
   * module call.
   */
  public static MetaDataSource providesMetaDataSource(DataModule module, ApiClient apiClient,
      SharedPrefManager prefs) {
    MetaDataSource source = module.providesMetaDataSource(apiClient, prefs);
    // A null result throws NullPointerException.
    Preconditions.checkNotNullFromProvides(source);
    return source;
  }
}

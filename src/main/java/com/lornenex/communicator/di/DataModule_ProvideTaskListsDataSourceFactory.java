/*
 * Supplies a TasklistsDataSource built by DataModule.provideTaskListsDataSource from an ApiClient,
 * a CacheStore and a Session. The three providers are stored at construction and only queried when
 * get() runs. get() then passes their values to the static method, so both routes share one path.
 */
package com.lornenex.communicator.di;

import com.lornenex.communicator.auth.Session;
import com.lornenex.communicator.data.TasklistsDataSource;
import com.lornenex.communicator.service.cache.CacheStore;
import com.lornenex.core.api.ApiClient;

import dagger.internal.Provider;

import dagger.internal.Preconditions;

public final class DataModule_ProvideTaskListsDataSourceFactory implements Provider<TasklistsDataSource> {
  private final DataModule module;

  private final Provider<ApiClient> apiClientProvider;

  private final Provider<CacheStore> storeProvider;

  private final Provider<Session> sessionProvider;

  public DataModule_ProvideTaskListsDataSourceFactory(DataModule module,
      Provider<ApiClient> apiClientProvider, Provider<CacheStore> storeProvider,
      Provider<Session> sessionProvider) {
    this.module = module;
    this.apiClientProvider = apiClientProvider;
    this.storeProvider = storeProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public TasklistsDataSource get() {
    // Each call retrieves the client, the cache store and the session again and invokes the module
    // again. Each data source is therefore built with whatever session the provider returns at
    // that moment.
    return provideTaskListsDataSource(module, apiClientProvider.get(), storeProvider.get(), sessionProvider.get());
  }

  public static DataModule_ProvideTaskListsDataSourceFactory create(DataModule module,
      Provider<ApiClient> apiClientProvider, Provider<CacheStore> storeProvider,
      Provider<Session> sessionProvider) {
    return new DataModule_ProvideTaskListsDataSourceFactory(module, apiClientProvider, storeProvider, sessionProvider);
  }

  /**
   * Static form usable without a factory instance. It returns the module's object itself after
   * Preconditions.checkNotNullFromProvides.
   */
  public static TasklistsDataSource provideTaskListsDataSource(DataModule module,
      ApiClient apiClient, CacheStore store, Session session) {
    TasklistsDataSource source = module.provideTaskListsDataSource(apiClient, store, session);
    // Null from the module becomes a NullPointerException.
    Preconditions.checkNotNullFromProvides(source);
    return source;
  }
}

/*
 * Supplies a TemplatesDataSource made by DataModule.providesTemplatesDataSource from an ApiClient
 * and a Session. get() fetches both from the stored providers and hands them to the static method.
 * The static method returns the module's object once it passes the null check.
 */
package com.lornenex.communicator.di;

import com.lornenex.communicator.auth.Session;
import com.lornenex.communicator.data.TemplatesDataSource;
import com.lornenex.core.api.ApiClient;

import dagger.internal.Provider;

import dagger.internal.Preconditions;

public final class DataModule_ProvidesTemplatesDataSourceFactory implements Provider<TemplatesDataSource> {
  private final DataModule module;

  private final Provider<ApiClient> apiClientProvider;

  private final Provider<Session> sessionProvider;

  public DataModule_ProvidesTemplatesDataSourceFactory(DataModule module,
      Provider<ApiClient> apiClientProvider, Provider<Session> sessionProvider) {
    this.module = module;
    this.apiClientProvider = apiClientProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public TemplatesDataSource get() {
    // Each call asks for the session again, so a data source built later uses whatever session the
    // provider returns then.
    return providesTemplatesDataSource(module, apiClientProvider.get(), sessionProvider.get());
  }

  public static DataModule_ProvidesTemplatesDataSourceFactory create(DataModule module,
      Provider<ApiClient> apiClientProvider, Provider<Session> sessionProvider) {
    return new DataModule_ProvidesTemplatesDataSourceFactory(module, apiClientProvider, sessionProvider);
  }

  public static TemplatesDataSource providesTemplatesDataSource(DataModule module,
      ApiClient apiClient, Session session) {
    TemplatesDataSource source = module.providesTemplatesDataSource(apiClient, session);
    // Null from the module becomes NullPointerException.
    Preconditions.checkNotNullFromProvides(source);
    return source;
  }
}

/*
 * Supplies a JobsDataSource from an ApiClient and a Session by calling
 * DataModule.provideJobsDataSource. get() resolves both providers on each call, client before
 * session, and passes them to the static method, which raises a NullPointerException if the module
 * returns null. The static method also serves callers that already hold both instances.
 */
package com.lornenex.communicator.di;

import com.lornenex.communicator.auth.Session;
import com.lornenex.communicator.data.JobsDataSource;
import com.lornenex.core.api.ApiClient;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DataModule_ProvideJobsDataSourceFactory implements Provider<JobsDataSource> {
  private final DataModule module;

  private final Provider<ApiClient> apiClientProvider;

  private final Provider<Session> sessionProvider;

  public DataModule_ProvideJobsDataSourceFactory(DataModule module,
      Provider<ApiClient> apiClientProvider, Provider<Session> sessionProvider) {
    this.module = module;
    this.apiClientProvider = apiClientProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public JobsDataSource get() {
    return provideJobsDataSource(module, apiClientProvider.get(), sessionProvider.get());
  }

  public static DataModule_ProvideJobsDataSourceFactory create(DataModule module,
      Provider<ApiClient> apiClientProvider, Provider<Session> sessionProvider) {
    return new DataModule_ProvideJobsDataSourceFactory(module, apiClientProvider, sessionProvider);
  }

  public static JobsDataSource provideJobsDataSource(DataModule module, ApiClient apiClient,
      Session session) {
    return Preconditions.checkNotNullFromProvides(module.provideJobsDataSource(apiClient, session));
  }
}

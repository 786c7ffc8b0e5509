/*
 * Provides a FilesDataSource built by DataModule.provideFilesDataSource from an ApiClient and the
 * Application. get() resolves both providers on each call, client first, and hands the values to
 * the static method, which turns a null module result into a NullPointerException. create() builds
 * the factory from the same two providers as the constructor.
 */
package com.lornenex.communicator.di;

import android.app.Application;

import com.lornenex.communicator.data.FilesDataSource;
import com.lornenex.core.api.ApiClient;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DataModule_ProvideFilesDataSourceFactory implements Provider<FilesDataSource> {
  private final DataModule module;

  private final Provider<ApiClient> apiClientProvider;

  private final Provider<Application> applicationProvider;

  public DataModule_ProvideFilesDataSourceFactory(DataModule module,
      Provider<ApiClient> apiClientProvider, Provider<Application> applicationProvider) {
    this.module = module;
    this.apiClientProvider = apiClientProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public FilesDataSource get() {
    // No instance is kept, so two get() calls make two module calls.
    return provideFilesDataSource(module, apiClientProvider.get(), applicationProvider.get());
  }

  public static DataModule_ProvideFilesDataSourceFactory create(DataModule module,
      Provider<ApiClient> apiClientProvider, Provider<Application> applicationProvider) {
    return new DataModule_ProvideFilesDataSourceFactory(module, apiClientProvider,
        applicationProvider);
  }

  public static FilesDataSource provideFilesDataSource(DataModule module, ApiClient apiClient,
      Application application) {
    return Preconditions.checkNotNullFromProvides(module.provideFilesDataSource(apiClient,
        application));
  }
}

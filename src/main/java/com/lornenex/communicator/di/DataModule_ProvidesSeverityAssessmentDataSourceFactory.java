/*
 * Supplies a SeverityAssessmentDataSource built by DataModule.providesSeverityAssessmentDataSource
 * from an ApiClient and the Application. get() pulls both from their providers and defers to the
 * static method. Every route therefore ends in the same null check before the module's object is
 * returned.
 */
package com.lornenex.communicator.di;

import android.app.Application;

import com.lornenex.communicator.data.SeverityAssessmentDataSource;
import com.lornenex.core.api.ApiClient;

import dagger.internal.Provider;

import dagger.internal.Preconditions;

public final class DataModule_ProvidesSeverityAssessmentDataSourceFactory implements Provider<SeverityAssessmentDataSource> {
  private final DataModule module;

  private final Provider<ApiClient> apiClientProvider;

  /**
   * Typed as Application rather than a narrower context type, so the data source gets the
   * application-wide context.
   */
  private final Provider<Application> applicationProvider;

  public DataModule_ProvidesSeverityAssessmentDataSourceFactory(DataModule module,
      Provider<ApiClient> apiClientProvider, Provider<Application> applicationProvider) {
    this.module = module;
    this.apiClientProvider = apiClientProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SeverityAssessmentDataSource get() {
    // The client is fetched before the Application, and both are fetched again on each call.
    return providesSeverityAssessmentDataSource(module, apiClientProvider.get(), applicationProvider.get());
  }

  public static DataModule_ProvidesSeverityAssessmentDataSourceFactory create(DataModule module,
      Provider<ApiClient> apiClientProvider, Provider<Application> applicationProvider) {
    return new DataModule_ProvidesSeverityAssessmentDataSourceFactory(module, apiClientProvider, applicationProvider);
  }

  public static SeverityAssessmentDataSource providesSeverityAssessmentDataSource(DataModule module,
      ApiClient apiClient, Application app) {
    SeverityAssessmentDataSource source = module.providesSeverityAssessmentDataSource(apiClient, app);
    // Throws NullPointerException if the module returned null.
    Preconditions.checkNotNullFromProvides(source);
    return source;
  }
}

/*
 * Supplies SeverityAssessmentDataSource objects by resolving an API client and an application
 * Context on each get() and passing them to the constructor through newInstance().
 */
package com.lornenex.communicator.data;

import android.content.Context;

import com.lornenex.core.api.ApiClient;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SeverityAssessmentDataSource_Factory implements Provider<SeverityAssessmentDataSource> {
  private final Provider<ApiClient> apiClientProvider;

  private final Provider<Context> appContextProvider;

  public SeverityAssessmentDataSource_Factory(Provider<ApiClient> apiClientProvider,
      Provider<Context> appContextProvider) {
    this.apiClientProvider = apiClientProvider;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public SeverityAssessmentDataSource get() {
    return newInstance(apiClientProvider.get(), appContextProvider.get());
  }

  public static SeverityAssessmentDataSource_Factory create(
      Provider<ApiClient> apiClientProvider, Provider<Context> appContextProvider) {
    return new SeverityAssessmentDataSource_Factory(apiClientProvider, appContextProvider);
  }

  // Takes the client before the Context, the reverse of the Context-first order in
  // BundleDataSource_Factory, so callers building directly must follow this signature.
  public static SeverityAssessmentDataSource newInstance(ApiClient apiClient,
      Context appContext) {
    return new SeverityAssessmentDataSource(apiClient, appContext);
  }
}

/*
 * Supplies FeedbackDataSource objects: get() resolves the preference manager, session, Application
 * and API client providers and passes them to newInstance(), which calls the constructor in that
 * same order.
 */
package com.lornenex.communicator.data;

import android.app.Application;

import com.lornenex.communicator.auth.Session;
import com.lornenex.communicator.config.SharedPrefManager;
import com.lornenex.core.api.ApiClient;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FeedbackDataSource_Factory implements Provider<FeedbackDataSource> {
  private final Provider<SharedPrefManager> prefManagerProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ApiClient> apiClientProvider;

  public FeedbackDataSource_Factory(Provider<SharedPrefManager> prefManagerProvider,
      Provider<Session> sessionProvider, Provider<Application> applicationProvider,
      Provider<ApiClient> apiClientProvider) {
    this.prefManagerProvider = prefManagerProvider;
    this.sessionProvider = sessionProvider;
    this.applicationProvider = applicationProvider;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public FeedbackDataSource get() {
    // Every call resolves all four providers again; a data source built earlier keeps the values
    // it received at that time.
    return newInstance(prefManagerProvider.get(), sessionProvider.get(), applicationProvider.get(), apiClientProvider.get());
  }

  public static FeedbackDataSource_Factory create(
      Provider<SharedPrefManager> prefManagerProvider, Provider<Session> sessionProvider,
      Provider<Application> applicationProvider, Provider<ApiClient> apiClientProvider) {
    return new FeedbackDataSource_Factory(prefManagerProvider, sessionProvider, applicationProvider, apiClientProvider);
  }

  // The order here is preferences, session, application, client, unlike the Context-first order of
  // BundleDataSource_Factory, so arguments must follow this signature.
  public static FeedbackDataSource newInstance(SharedPrefManager prefManager, Session session,
      Application application, ApiClient apiClient) {
    return new FeedbackDataSource(prefManager, session, application, apiClient);
  }
}

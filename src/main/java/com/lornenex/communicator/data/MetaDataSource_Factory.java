/*
 * Supplies MetaDataSource objects by resolving an API client and the preference manager on each
 * get() and passing them to the constructor through newInstance().
 */
package com.lornenex.communicator.data;

import com.lornenex.communicator.config.SharedPrefManager;
import com.lornenex.core.api.ApiClient;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MetaDataSource_Factory implements Provider<MetaDataSource> {
  private final Provider<ApiClient> apiClientProvider;

  // Holds the SharedPrefManager provider, whose value becomes the constructor's second argument.
  private final Provider<SharedPrefManager> preferencesProvider;

  public MetaDataSource_Factory(Provider<ApiClient> apiClientProvider,
      Provider<SharedPrefManager> preferencesProvider) {
    this.apiClientProvider = apiClientProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public MetaDataSource get() {
    return newInstance(apiClientProvider.get(), preferencesProvider.get());
  }

  public static MetaDataSource_Factory create(Provider<ApiClient> apiClientProvider,
      Provider<SharedPrefManager> preferencesProvider) {
    return new MetaDataSource_Factory(apiClientProvider, preferencesProvider);
  }

  // Takes the client first and the preferences second, matching the constructor.
  public static MetaDataSource newInstance(ApiClient apiClient, SharedPrefManager preferences) {
    return new MetaDataSource(apiClient, preferences);
  }
}

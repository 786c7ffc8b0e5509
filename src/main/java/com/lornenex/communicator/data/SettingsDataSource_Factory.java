/*
 * Supplies SettingsDataSource objects from an API client, a preference manager, a theme manager
 * and an API config. get() resolves all four providers each time it runs and passes the values to
 * newInstance(), which calls the constructor in the same order.
 */
package com.lornenex.communicator.data;

import com.lornenex.communicator.config.ApiConfig;
import com.lornenex.communicator.config.SharedPrefManager;
import com.lornenex.communicator.config.ThemeManager;
import com.lornenex.core.api.ApiClient;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SettingsDataSource_Factory implements Provider<SettingsDataSource> {
  private final Provider<ApiClient> apiClientProvider;

  private final Provider<SharedPrefManager> prefManagerProvider;

  private final Provider<ThemeManager> themeManagerProvider;

  private final Provider<ApiConfig> apiConfigProvider;

  // Stores the providers unresolved, so creating this factory does not create any of its
  // dependencies.
  public SettingsDataSource_Factory(Provider<ApiClient> apiClientProvider,
      Provider<SharedPrefManager> prefManagerProvider,
      Provider<ThemeManager> themeManagerProvider, Provider<ApiConfig> apiConfigProvider) {
    this.apiClientProvider = apiClientProvider;
    this.prefManagerProvider = prefManagerProvider;
    this.themeManagerProvider = themeManagerProvider;
    this.apiConfigProvider = apiConfigProvider;
  }

  @Override
  public SettingsDataSource get() {
    // Provider values are fetched left to right; an exception from one stops the later ones from
    // being fetched, and no data source is returned.
    return newInstance(apiClientProvider.get(), prefManagerProvider.get(), themeManagerProvider.get(), apiConfigProvider.get());
  }

  public static SettingsDataSource_Factory create(Provider<ApiClient> apiClientProvider,
      Provider<SharedPrefManager> prefManagerProvider,
      Provider<ThemeManager> themeManagerProvider, Provider<ApiConfig> apiConfigProvider) {
    return new SettingsDataSource_Factory(apiClientProvider, prefManagerProvider, themeManagerProvider, apiConfigProvider);
  }

  public static SettingsDataSource newInstance(ApiClient apiClient,
      SharedPrefManager prefManager, ThemeManager themeManager, ApiConfig apiConfig) {
    return new SettingsDataSource(apiClient, prefManager, themeManager, apiConfig);
  }
}

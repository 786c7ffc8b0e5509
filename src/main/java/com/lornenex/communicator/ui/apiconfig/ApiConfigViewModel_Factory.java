/*
 * Produces ApiConfigViewModel objects from three providers: API configuration, auth state manager
 * and shared preferences manager. get resolves all three on each call and hands them to
 * newInstance, which always constructs a new ViewModel. Construction and create only keep the
 * providers.
 */
package com.lornenex.communicator.ui.apiconfig;

import com.lornenex.communicator.auth.AuthStateManager;
import com.lornenex.communicator.config.ApiConfig;
import com.lornenex.communicator.config.SharedPrefManager;

import dagger.internal.Provider;

public final class ApiConfigViewModel_Factory implements Provider<ApiConfigViewModel> {
  private final Provider<ApiConfig> apiConfigProvider;

  private final Provider<AuthStateManager> authStateManagerProvider;

  private final Provider<SharedPrefManager> prefManagerProvider;

  public ApiConfigViewModel_Factory(Provider<ApiConfig> apiConfigProvider,
      Provider<AuthStateManager> authStateManagerProvider,
      Provider<SharedPrefManager> prefManagerProvider) {
    this.apiConfigProvider = apiConfigProvider;
    this.authStateManagerProvider = authStateManagerProvider;
    this.prefManagerProvider = prefManagerProvider;
  }

  @Override
  public ApiConfigViewModel get() {
    // Argument order is API config, auth state, preferences, matching the ViewModel constructor.
    // Distinct parameter types make a swap a compile error.
    return newInstance(apiConfigProvider.get(), authStateManagerProvider.get(), prefManagerProvider.get());
  }

  /**
   * Equivalent to the constructor; no provider is called here.
   */
  public static ApiConfigViewModel_Factory create(Provider<ApiConfig> apiConfigProvider,
      Provider<AuthStateManager> authStateManagerProvider,
      Provider<SharedPrefManager> prefManagerProvider) {
    return new ApiConfigViewModel_Factory(apiConfigProvider, authStateManagerProvider, prefManagerProvider);
  }

  /**
   * Bypasses providers entirely, so callers supplying their own config and managers get a new
   * ViewModel each time.
   */
  public static ApiConfigViewModel newInstance(ApiConfig apiConfig,
      AuthStateManager authStateManager, SharedPrefManager prefManager) {
    return new ApiConfigViewModel(apiConfig, authStateManager, prefManager);
  }
}

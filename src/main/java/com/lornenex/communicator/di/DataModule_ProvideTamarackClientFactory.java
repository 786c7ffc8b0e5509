/*
 * Supplies the ApiClient built by DataModule.provideTamarackClient from an ApiConfig and an
 * OAuth2TokenProvider. Callers construct it with create and call get(). get() fetches both
 * dependencies and defers to the static method that holds the null check.
 */
package com.lornenex.communicator.di;

import com.lornenex.communicator.config.ApiConfig;
import com.lornenex.core.api.ApiClient;
import com.lornenex.core.api.auth.OAuth2TokenProvider;

import dagger.internal.Provider;

import dagger.internal.Preconditions;

public final class DataModule_ProvideTamarackClientFactory implements Provider<ApiClient> {
  private final DataModule module;

  private final Provider<ApiConfig> apiConfigProvider;

  private final Provider<OAuth2TokenProvider> tokenProvider;

  public DataModule_ProvideTamarackClientFactory(DataModule module,
      Provider<ApiConfig> apiConfigProvider, Provider<OAuth2TokenProvider> tokenProvider) {
    this.module = module;
    this.apiConfigProvider = apiConfigProvider;
    this.tokenProvider = tokenProvider;
  }

  @Override
  public ApiClient get() {
    // The config is fetched before the token provider, following Java's left-to-right argument
    // order. Both are fetched anew on each call.
    return provideTamarackClient(module, apiConfigProvider.get(), tokenProvider.get());
  }

  public static DataModule_ProvideTamarackClientFactory create(DataModule module,
      Provider<ApiConfig> apiConfigProvider, Provider<OAuth2TokenProvider> tokenProvider) {
    return new DataModule_ProvideTamarackClientFactory(module, apiConfigProvider, tokenProvider);
  }

  public static ApiClient provideTamarackClient(DataModule module, ApiConfig config,
      OAuth2TokenProvider tokenProvider) {
    ApiClient client = module.provideTamarackClient(config, tokenProvider);
    // A null client throws NullPointerException rather than being returned.
    Preconditions.checkNotNullFromProvides(client);
    return client;
  }
}

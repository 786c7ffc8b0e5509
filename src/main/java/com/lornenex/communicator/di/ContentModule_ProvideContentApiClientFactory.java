/*
 * Builds the content ApiClient by resolving an ApiConfig and an OAuth2TokenProvider from stored
 * providers and passing both to ContentModule.provideContentApiClient. Each get() resolves both
 * again and calls the module again, because no client is kept in this class.
 */
package com.lornenex.communicator.di;

import com.lornenex.communicator.config.ApiConfig;
import com.lornenex.core.api.ApiClient;
import com.lornenex.core.api.auth.OAuth2TokenProvider;

import dagger.internal.Provider;

import dagger.internal.Preconditions;

public final class ContentModule_ProvideContentApiClientFactory implements Provider {
  private final ContentModule module;

  private final Provider apiConfigProvider;

  private final Provider tokenProvider;

  public ContentModule_ProvideContentApiClientFactory(ContentModule module,
      Provider apiConfigProvider, Provider tokenProvider) {
    this.module = module;
    this.apiConfigProvider = apiConfigProvider;
    this.tokenProvider = tokenProvider;
  }

  @Override
  public ApiClient get() {
    // Java evaluates arguments left to right, so the config is resolved before the token provider.
    // A wrongly bound provider fails here with ClassCastException.
    return provideContentApiClient(module, (ApiConfig) apiConfigProvider.get(), (OAuth2TokenProvider) tokenProvider.get());
  }

  public static ContentModule_ProvideContentApiClientFactory create(ContentModule module,
      Provider apiConfigProvider, Provider tokenProvider) {
    return new ContentModule_ProvideContentApiClientFactory(module, apiConfigProvider, tokenProvider);
  }

  public static ApiClient provideContentApiClient(ContentModule instance, ApiConfig apiConfig,
      OAuth2TokenProvider tokenProvider) {
    ApiClient client = instance.provideContentApiClient(apiConfig, tokenProvider);
    // Throws NullPointerException if the module returns null.
    Preconditions.checkNotNullFromProvides(client);
    return client;
  }
}

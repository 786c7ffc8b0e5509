/*
 * Supplies a FacilitiesDataSource from an ApiConfig, a Session and an OAuth2TokenProvider through
 * DataModule.provideFacilitiesDataSource. Unlike the contacts and jobs factories, it takes no
 * ApiClient. get() resolves the three providers afresh on each call, left to right, then delegates
 * to the static method. That method throws a NullPointerException if the module yields null.
 */
package com.lornenex.communicator.di;

import com.lornenex.communicator.auth.Session;
import com.lornenex.communicator.config.ApiConfig;
import com.lornenex.communicator.data.FacilitiesDataSource;
import com.lornenex.core.api.auth.OAuth2TokenProvider;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DataModule_ProvideFacilitiesDataSourceFactory implements Provider<FacilitiesDataSource> {
  private final DataModule module;

  private final Provider<ApiConfig> apiConfigProvider;

  private final Provider<Session> sessionProvider;

  /**
   * Resolved last in get(), after the config and the session.
   */
  private final Provider<OAuth2TokenProvider> tokenProviderProvider;

  public DataModule_ProvideFacilitiesDataSourceFactory(DataModule module,
      Provider<ApiConfig> apiConfigProvider, Provider<Session> sessionProvider,
      Provider<OAuth2TokenProvider> tokenProviderProvider) {
    this.module = module;
    this.apiConfigProvider = apiConfigProvider;
    this.sessionProvider = sessionProvider;
    this.tokenProviderProvider = tokenProviderProvider;
  }

  @Override
  public FacilitiesDataSource get() {
    return provideFacilitiesDataSource(module, apiConfigProvider.get(), sessionProvider.get(),
        tokenProviderProvider.get());
  }

  public static DataModule_ProvideFacilitiesDataSourceFactory create(DataModule module,
      Provider<ApiConfig> apiConfigProvider, Provider<Session> sessionProvider,
      Provider<OAuth2TokenProvider> tokenProviderProvider) {
    return new DataModule_ProvideFacilitiesDataSourceFactory(module, apiConfigProvider,
        sessionProvider, tokenProviderProvider);
  }

  public static FacilitiesDataSource provideFacilitiesDataSource(DataModule module,
      ApiConfig apiConfig, Session session, OAuth2TokenProvider tokenProvider) {
    // Arguments go to the module in the order config, session, token provider; a null result never
    // escapes this method.
    return Preconditions.checkNotNullFromProvides(module.provideFacilitiesDataSource(apiConfig,
        session, tokenProvider));
  }
}

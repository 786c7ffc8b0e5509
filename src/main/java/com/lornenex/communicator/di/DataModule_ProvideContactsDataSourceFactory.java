/*
 * Builds a ContactsDataSource from an ApiClient, ApiConfig, AppConfig, Session and
 * OAuth2TokenProvider by delegating to DataModule.provideContactsDataSource. It calls a DataModule
 * instance rather than AppModule, so each module object is handed to its own factories. get()
 * resolves all five providers on each call and passes the values by position. Callers that already
 * hold the instances can use the static method instead. A null return from the module becomes a
 * NullPointerException.
 */
package com.lornenex.communicator.di;

import com.lornenex.communicator.auth.Session;
import com.lornenex.communicator.config.ApiConfig;
import com.lornenex.communicator.config.AppConfig;
import com.lornenex.communicator.data.ContactsDataSource;
import com.lornenex.core.api.ApiClient;
import com.lornenex.core.api.auth.OAuth2TokenProvider;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DataModule_ProvideContactsDataSourceFactory implements Provider<ContactsDataSource> {
  private final DataModule module;

  private final Provider<ApiClient> apiClientProvider;

  /**
   * ApiConfig and AppConfig are distinct types with separate providers, and both reach the module.
   */
  private final Provider<ApiConfig> apiConfigProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<Session> sessionProvider;

  /**
   * Supplies the OAuth2 token source that the module receives alongside the Session.
   */
  private final Provider<OAuth2TokenProvider> tokenProviderProvider;

  public DataModule_ProvideContactsDataSourceFactory(DataModule module,
      Provider<ApiClient> apiClientProvider, Provider<ApiConfig> apiConfigProvider,
      Provider<AppConfig> appConfigProvider, Provider<Session> sessionProvider,
      Provider<OAuth2TokenProvider> tokenProviderProvider) {
    this.module = module;
    this.apiClientProvider = apiClientProvider;
    this.apiConfigProvider = apiConfigProvider;
    this.appConfigProvider = appConfigProvider;
    this.sessionProvider = sessionProvider;
    this.tokenProviderProvider = tokenProviderProvider;
  }

  @Override
  public ContactsDataSource get() {
    // Five provider calls per get(), left to right; a failure in one skips the rest and nothing
    // reaches the module.
    return provideContactsDataSource(module, apiClientProvider.get(), apiConfigProvider.get(),
        appConfigProvider.get(), sessionProvider.get(), tokenProviderProvider.get());
  }

  public static DataModule_ProvideContactsDataSourceFactory create(DataModule module,
      Provider<ApiClient> apiClientProvider, Provider<ApiConfig> apiConfigProvider,
      Provider<AppConfig> appConfigProvider, Provider<Session> sessionProvider,
      Provider<OAuth2TokenProvider> tokenProviderProvider) {
    return new DataModule_ProvideContactsDataSourceFactory(module, apiClientProvider,
        apiConfigProvider, appConfigProvider, sessionProvider, tokenProviderProvider);
  }

  public static ContactsDataSource provideContactsDataSource(DataModule module,
      ApiClient apiClient, ApiConfig apiConfig, AppConfig appConfig, Session session,
      OAuth2TokenProvider tokenProvider) {
    // Parameters map one-to-one to the module method in this order: client, API config, app
    // config, session, token provider.
    return Preconditions.checkNotNullFromProvides(module.provideContactsDataSource(apiClient,
        apiConfig, appConfig, session, tokenProvider));
  }
}

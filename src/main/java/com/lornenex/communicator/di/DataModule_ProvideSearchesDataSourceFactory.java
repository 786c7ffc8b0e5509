/*
 * Supplies a SearchesDataSource by handing the API config, app config, session, OAuth2 token
 * provider and Application to DataModule.provideSearchesDataSource. The module and the five
 * providers are fixed at construction. Each get resolves the providers and goes through the static
 * provide method, which other code can also call when it already holds the five objects.
 */
package com.lornenex.communicator.di;

import android.app.Application;

import com.lornenex.communicator.auth.Session;
import com.lornenex.communicator.config.ApiConfig;
import com.lornenex.communicator.config.AppConfig;
import com.lornenex.communicator.data.SearchesDataSource;
import com.lornenex.core.api.auth.OAuth2TokenProvider;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DataModule_ProvideSearchesDataSourceFactory implements Provider<SearchesDataSource> {
  private final DataModule module;

  private final Provider<ApiConfig> apiConfigProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<OAuth2TokenProvider> tokenProviderProvider;

  private final Provider<Application> applicationProvider;

  public DataModule_ProvideSearchesDataSourceFactory(DataModule module,
      Provider<ApiConfig> apiConfigProvider, Provider<AppConfig> appConfigProvider,
      Provider<Session> sessionProvider, Provider<OAuth2TokenProvider> tokenProviderProvider,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.apiConfigProvider = apiConfigProvider;
    this.appConfigProvider = appConfigProvider;
    this.sessionProvider = sessionProvider;
    this.tokenProviderProvider = tokenProviderProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SearchesDataSource get() {
    // Nothing is kept between calls: each get reads every provider again and calls the module
    // once, so sharing of the result is decided by the providers and the module method.
    return provideSearchesDataSource(module, apiConfigProvider.get(), appConfigProvider.get(),
        sessionProvider.get(), tokenProviderProvider.get(), applicationProvider.get());
  }

  public static DataModule_ProvideSearchesDataSourceFactory create(DataModule module,
      Provider<ApiConfig> apiConfigProvider, Provider<AppConfig> appConfigProvider,
      Provider<Session> sessionProvider, Provider<OAuth2TokenProvider> tokenProviderProvider,
      Provider<Application> applicationProvider) {
    return new DataModule_ProvideSearchesDataSourceFactory(module, apiConfigProvider,
        appConfigProvider, sessionProvider, tokenProviderProvider, applicationProvider);
  }

  public static SearchesDataSource provideSearchesDataSource(DataModule module,
      ApiConfig apiConfig, AppConfig appConfig, Session session, OAuth2TokenProvider tokenProvider,
      Application application) {
    // checkNotNullFromProvides makes a null from the module method fail at once with a
    // NullPointerException, so a caller always receives a non-null data source.
    return Preconditions.checkNotNullFromProvides(module.provideSearchesDataSource(apiConfig,
        appConfig, session, tokenProvider, application));
  }
}

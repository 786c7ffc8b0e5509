/*
 * Builds a SurveysDataSource from a Session, an ApiConfig and an OAuth2TokenProvider by handing
 * them to DataModule.provideSurveysDataSource. The object is made through create and used through
 * get. get() defers to the static method below, so both paths share one body.
 */
package com.lornenex.communicator.di;

import com.lornenex.communicator.auth.Session;
import com.lornenex.communicator.config.ApiConfig;
import com.lornenex.communicator.data.SurveysDataSource;
import com.lornenex.core.api.auth.OAuth2TokenProvider;

import dagger.internal.Provider;

import dagger.internal.Preconditions;

public final class DataModule_ProvideSurveysDataSourceFactory implements Provider<SurveysDataSource> {
  private final DataModule module;

  private final Provider<Session> sessionProvider;

  private final Provider<ApiConfig> apiConfigProvider;

  private final Provider<OAuth2TokenProvider> tokenProvider;

  public DataModule_ProvideSurveysDataSourceFactory(DataModule module,
      Provider<Session> sessionProvider, Provider<ApiConfig> apiConfigProvider,
      Provider<OAuth2TokenProvider> tokenProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
    this.apiConfigProvider = apiConfigProvider;
    this.tokenProvider = tokenProvider;
  }

  @Override
  public SurveysDataSource get() {
    // Every call pulls the session, config and token provider again and calls the module again.
    // Whether callers share one data source therefore depends on the module and on the providers
    // passed in.
    return provideSurveysDataSource(module, sessionProvider.get(), apiConfigProvider.get(), tokenProvider.get());
  }

  public static DataModule_ProvideSurveysDataSourceFactory create(DataModule module,
      Provider<Session> sessionProvider, Provider<ApiConfig> apiConfigProvider,
      Provider<OAuth2TokenProvider> tokenProvider) {
    return new DataModule_ProvideSurveysDataSourceFactory(module, sessionProvider, apiConfigProvider, tokenProvider);
  }

  /**
   * Static form usable without a factory instance. The module's object is returned after it passes
   * through Preconditions.checkNotNullFromProvides.
   */
  public static SurveysDataSource provideSurveysDataSource(DataModule module, Session session,
      ApiConfig config, OAuth2TokenProvider tokenProvider) {
    SurveysDataSource source = module.provideSurveysDataSource(session, config, tokenProvider);
    // A null from the module raises NullPointerException here instead of reaching the caller.
    Preconditions.checkNotNullFromProvides(source);
    return source;
  }
}

/*
 * Builds an IncidentsV2DataSource from an ApiConfig, an OAuth2TokenProvider, the Application and
 * an IncidentsStore through DataModule.provideIncidentsV2DataSource. The store input is the type
 * the IncidentsStore factory supplies, so when wired to that factory, resolving the store provider
 * here runs that factory's get() in turn. All four providers are resolved inside get(), once per
 * call. The static method rejects a null module result with a NullPointerException.
 */
package com.lornenex.communicator.di;

import android.app.Application;

import com.lornenex.communicator.config.ApiConfig;
import com.lornenex.communicator.data.IncidentsStore;
import com.lornenex.communicator.data.IncidentsV2DataSource;
import com.lornenex.core.api.auth.OAuth2TokenProvider;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DataModule_ProvideIncidentsV2DataSourceFactory implements Provider<IncidentsV2DataSource> {
  private final DataModule module;

  private final Provider<ApiConfig> apiConfigProvider;

  private final Provider<OAuth2TokenProvider> tokenProviderProvider;

  private final Provider<Application> applicationProvider;

  /**
   * Resolved last in get(), after the config, token provider and application.
   */
  private final Provider<IncidentsStore> storeProvider;

  public DataModule_ProvideIncidentsV2DataSourceFactory(DataModule module,
      Provider<ApiConfig> apiConfigProvider, Provider<OAuth2TokenProvider> tokenProviderProvider,
      Provider<Application> applicationProvider, Provider<IncidentsStore> storeProvider) {
    this.module = module;
    this.apiConfigProvider = apiConfigProvider;
    this.tokenProviderProvider = tokenProviderProvider;
    this.applicationProvider = applicationProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public IncidentsV2DataSource get() {
    // Java evaluates these left to right, so a throwing config provider leaves the store
    // unresolved.
    return provideIncidentsV2DataSource(module, apiConfigProvider.get(),
        tokenProviderProvider.get(), applicationProvider.get(), storeProvider.get());
  }

  public static DataModule_ProvideIncidentsV2DataSourceFactory create(DataModule module,
      Provider<ApiConfig> apiConfigProvider, Provider<OAuth2TokenProvider> tokenProviderProvider,
      Provider<Application> applicationProvider, Provider<IncidentsStore> storeProvider) {
    return new DataModule_ProvideIncidentsV2DataSourceFactory(module, apiConfigProvider,
        tokenProviderProvider, applicationProvider, storeProvider);
  }

  public static IncidentsV2DataSource provideIncidentsV2DataSource(DataModule module,
      ApiConfig apiConfig, OAuth2TokenProvider tokenProvider, Application application,
      IncidentsStore store) {
    // Parameters map by position to the module method: config, token provider, application, store.
    return Preconditions.checkNotNullFromProvides(module.provideIncidentsV2DataSource(apiConfig,
        tokenProvider, application, store));
  }
}

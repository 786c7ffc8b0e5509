/*
 * Supplies a SettingsDataSource when asked. It pulls an ApiConfig, an OAuth2TokenProvider, a
 * SharedPrefManager and a ThemeManager from their providers and passes them to
 * DataModule.provideSettingsDataSource. Both the instance route (create, then get) and the static
 * provideSettingsDataSource end in the same null check before returning.
 */
package com.lornenex.communicator.di;

import com.lornenex.communicator.config.ApiConfig;
import com.lornenex.communicator.config.SharedPrefManager;
import com.lornenex.communicator.config.ThemeManager;
import com.lornenex.communicator.data.SettingsDataSource;
import com.lornenex.core.api.auth.OAuth2TokenProvider;

import dagger.internal.Provider;

import dagger.internal.Preconditions;

public final class DataModule_ProvideSettingsDataSourceFactory implements Provider<SettingsDataSource> {
  private final DataModule module;

  private final Provider<ApiConfig> apiConfigProvider;

  private final Provider<OAuth2TokenProvider> tokenProvider;

  private final Provider<SharedPrefManager> prefManagerProvider;

  private final Provider<ThemeManager> themeManagerProvider;

  /**
   * The constructor only stores the providers. None of them is asked for a value until get() runs.
   */
  public DataModule_ProvideSettingsDataSourceFactory(DataModule module,
      Provider<ApiConfig> apiConfigProvider, Provider<OAuth2TokenProvider> tokenProvider,
      Provider<SharedPrefManager> prefManagerProvider, Provider<ThemeManager> themeManagerProvider) {
    this.module = module;
    this.apiConfigProvider = apiConfigProvider;
    this.tokenProvider = tokenProvider;
    this.prefManagerProvider = prefManagerProvider;
    this.themeManagerProvider = themeManagerProvider;
  }

  @Override
  public SettingsDataSource get() {
    // Each call fetches all four dependencies again, in Java's left-to-right argument order, and
    // invokes the module again. Nothing here caches the result.
    return provideSettingsDataSource(module, apiConfigProvider.get(), tokenProvider.get(), prefManagerProvider.get(), themeManagerProvider.get());
  }

  public static DataModule_ProvideSettingsDataSourceFactory create(DataModule module,
      Provider<ApiConfig> apiConfigProvider, Provider<OAuth2TokenProvider> tokenProvider,
      Provider<SharedPrefManager> prefManagerProvider, Provider<ThemeManager> themeManagerProvider) {
    return new DataModule_ProvideSettingsDataSourceFactory(module, apiConfigProvider, tokenProvider, prefManagerProvider, themeManagerProvider);
  }

  public static SettingsDataSource provideSettingsDataSource(DataModule module,
      ApiConfig config, OAuth2TokenProvider tokenProvider, SharedPrefManager prefManager,
      ThemeManager themeManager) {
    SettingsDataSource source = module.provideSettingsDataSource(config, tokenProvider, prefManager, themeManager);
    // Throws NullPointerException if the module returned null, so callers of get() never receive a
    // null data source.
    Preconditions.checkNotNullFromProvides(source);
    return source;
  }
}

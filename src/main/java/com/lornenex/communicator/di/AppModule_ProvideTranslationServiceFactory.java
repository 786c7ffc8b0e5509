/*
 * Assembles a TranslationProvider from a TranslationDataSource, a MetaDataSource and a
 * TranslationCache through AppModule.provideTranslationService. The data source and cache are the
 * types the two translation factories above supply, so a wired graph feeds their output into this
 * one. Providers are stored at construction and resolved only inside get(), once per call, so the
 * factory can exist before any of these objects do.
 */
package com.lornenex.communicator.di;

import com.lornenex.communicator.data.MetaDataSource;
import com.lornenex.communicator.service.translation.TranslationCache;
import com.lornenex.communicator.service.translation.TranslationDataSource;
import com.lornenex.communicator.service.translation.TranslationProvider;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvideTranslationServiceFactory implements Provider<TranslationProvider> {
  private final AppModule module;

  private final Provider<TranslationDataSource> dataSourceProvider;

  private final Provider<MetaDataSource> metaDataSourceProvider;

  private final Provider<TranslationCache> cacheProvider;

  public AppModule_ProvideTranslationServiceFactory(AppModule module,
      Provider<TranslationDataSource> dataSourceProvider,
      Provider<MetaDataSource> metaDataSourceProvider, Provider<TranslationCache> cacheProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
    this.metaDataSourceProvider = metaDataSourceProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public TranslationProvider get() {
    // Dependencies are fetched in the order data source, metadata source, cache; a provider that
    // throws stops the ones after it from running.
    return provideTranslationService(module, dataSourceProvider.get(),
        metaDataSourceProvider.get(), cacheProvider.get());
  }

  public static AppModule_ProvideTranslationServiceFactory create(AppModule module,
      Provider<TranslationDataSource> dataSourceProvider,
      Provider<MetaDataSource> metaDataSourceProvider, Provider<TranslationCache> cacheProvider) {
    return new AppModule_ProvideTranslationServiceFactory(module, dataSourceProvider,
        metaDataSourceProvider, cacheProvider);
  }

  public static TranslationProvider provideTranslationService(AppModule module,
      TranslationDataSource dataSource, MetaDataSource metaDataSource, TranslationCache cache) {
    // Throws a NullPointerException if the module method returns null, so callers of get() never
    // receive null.
    return Preconditions.checkNotNullFromProvides(module.provideTranslationService(dataSource,
        metaDataSource, cache));
  }
}

/*
 * Derives the CacheDao from a CacheDatabase. get() resolves the database through its provider,
 * then DataModule.provideCacheDao builds the DAO from it and the result is checked for null.
 */
package com.lornenex.communicator.di;

import com.lornenex.communicator.database.cache.CacheDao;
import com.lornenex.communicator.database.cache.CacheDatabase;

import dagger.internal.Provider;

import dagger.internal.Preconditions;

public final class DataModule_ProvideCacheDaoFactory implements Provider {
  private final DataModule module;

  private final Provider databaseProvider;

  public DataModule_ProvideCacheDaoFactory(DataModule module,
      Provider databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public CacheDao get() {
    // Getting a DAO always resolves the database provider first, so whatever work that provider
    // does runs on every call.
    return provideCacheDao(module, (CacheDatabase) databaseProvider.get());
  }

  public static DataModule_ProvideCacheDaoFactory create(DataModule module,
      Provider databaseProvider) {
    return new DataModule_ProvideCacheDaoFactory(module, databaseProvider);
  }

  public static CacheDao provideCacheDao(DataModule instance, CacheDatabase database) {
    CacheDao dao = instance.provideCacheDao(database);
    // A null result throws NullPointerException.
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}

/*
 * Builds the CacheDatabase from the Application. get() resolves the Application,
 * DataModule.provideCacheDatabase creates the database, and a null result is rejected.
 */
package com.lornenex.communicator.di;

import android.app.Application;

import com.lornenex.communicator.database.cache.CacheDatabase;

import dagger.internal.Provider;

import dagger.internal.Preconditions;

public final class DataModule_ProvideCacheDatabaseFactory implements Provider {
  private final DataModule module;

  private final Provider applicationProvider;

  public DataModule_ProvideCacheDatabaseFactory(DataModule module,
      Provider applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CacheDatabase get() {
    // No database is held here; each call resolves the Application and invokes the module method
    // again.
    return provideCacheDatabase(module, (Application) applicationProvider.get());
  }

  public static DataModule_ProvideCacheDatabaseFactory create(DataModule module,
      Provider applicationProvider) {
    return new DataModule_ProvideCacheDatabaseFactory(module, applicationProvider);
  }

  public static CacheDatabase provideCacheDatabase(DataModule instance, Application context) {
    CacheDatabase database = instance.provideCacheDatabase(context);
    Preconditions.checkNotNullFromProvides(database);
    return database;
  }
}

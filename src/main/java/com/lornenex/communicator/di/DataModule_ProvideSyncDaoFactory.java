/*
 * Obtains a SyncDao by fetching a SyncDatabase from its provider and passing it to
 * DataModule.provideSyncDao. get() and the static provideSyncDao follow the same path, including
 * its null check.
 */
package com.lornenex.communicator.di;

import com.lornenex.communicator.database.sync.SyncDao;
import com.lornenex.communicator.database.sync.SyncDatabase;

import dagger.internal.Provider;

import dagger.internal.Preconditions;

public final class DataModule_ProvideSyncDaoFactory implements Provider<SyncDao> {
  private final DataModule module;

  private final Provider<SyncDatabase> databaseProvider;

  public DataModule_ProvideSyncDaoFactory(DataModule module,
      Provider<SyncDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public SyncDao get() {
    // The database provider is asked on each call, so each DAO is built from whatever database
    // that provider returns at that moment.
    return provideSyncDao(module, databaseProvider.get());
  }

  public static DataModule_ProvideSyncDaoFactory create(DataModule module,
      Provider<SyncDatabase> databaseProvider) {
    return new DataModule_ProvideSyncDaoFactory(module, databaseProvider);
  }

  public static SyncDao provideSyncDao(DataModule module, SyncDatabase database) {
    SyncDao dao = module.provideSyncDao(database);
    // A null DAO throws NullPointerException.
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}

/*
 * Creates the SyncDatabase by handing the Application from its provider to
 * DataModule.provideSyncDatabase. The same path is reached through either get() or the static
 * provideSyncDatabase.
 */
package com.lornenex.communicator.di;

import android.app.Application;

import com.lornenex.communicator.database.sync.SyncDatabase;

import dagger.internal.Provider;

import dagger.internal.Preconditions;

public final class DataModule_ProvideSyncDatabaseFactory implements Provider<SyncDatabase> {
  private final DataModule module;

  private final Provider<Application> applicationProvider;

  public DataModule_ProvideSyncDatabaseFactory(DataModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SyncDatabase get() {
    // No instance is kept here, so each call runs the module method again. Sharing one database
    // relies on the caller holding the result or on the module returning the same object.
    return provideSyncDatabase(module, applicationProvider.get());
  }

  public static DataModule_ProvideSyncDatabaseFactory create(DataModule module,
      Provider<Application> applicationProvider) {
    return new DataModule_ProvideSyncDatabaseFactory(module, applicationProvider);
  }

  public static SyncDatabase provideSyncDatabase(DataModule module, Application application) {
    SyncDatabase database = module.provideSyncDatabase(application);
    // A null result throws NullPointerException.
    Preconditions.checkNotNullFromProvides(database);
    return database;
  }
}

/*
 * Produces a SyncStore from the Application supplied by its provider, via
 * DataModule.provideSyncStore. get() delegates to the static provideSyncStore, so both routes
 * share its null check.
 */
package com.lornenex.communicator.di;

import android.app.Application;

import com.lornenex.communicator.service.sync.SyncStore;

import dagger.internal.Provider;

import dagger.internal.Preconditions;

public final class DataModule_ProvideSyncStoreFactory implements Provider<SyncStore> {
  private final DataModule module;

  private final Provider<Application> applicationProvider;

  public DataModule_ProvideSyncStoreFactory(DataModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SyncStore get() {
    // The Application is fetched and the module invoked on every call. This class keeps no store
    // of its own.
    return provideSyncStore(module, applicationProvider.get());
  }

  public static DataModule_ProvideSyncStoreFactory create(DataModule module,
      Provider<Application> applicationProvider) {
    return new DataModule_ProvideSyncStoreFactory(module, applicationProvider);
  }

  public static SyncStore provideSyncStore(DataModule module, Application application) {
    SyncStore store = module.provideSyncStore(application);
    // Throws NullPointerException on a null store.
    Preconditions.checkNotNullFromProvides(store);
    return store;
  }
}

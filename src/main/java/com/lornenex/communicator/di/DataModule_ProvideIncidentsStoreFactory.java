/*
 * Supplies an IncidentsStore made by DataModule.provideIncidentsStore from the Application.
 * IncidentsStore is one of the inputs of the IncidentsV2DataSource factory in this package, so
 * that factory's store provider can lead here when wired to it. get() asks the module again on
 * each call and rejects null with a NullPointerException.
 */
package com.lornenex.communicator.di;

import android.app.Application;

import com.lornenex.communicator.data.IncidentsStore;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DataModule_ProvideIncidentsStoreFactory implements Provider<IncidentsStore> {
  private final DataModule module;

  private final Provider<Application> applicationProvider;

  public DataModule_ProvideIncidentsStoreFactory(DataModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public IncidentsStore get() {
    return provideIncidentsStore(module, applicationProvider.get());
  }

  public static DataModule_ProvideIncidentsStoreFactory create(DataModule module,
      Provider<Application> applicationProvider) {
    return new DataModule_ProvideIncidentsStoreFactory(module, applicationProvider);
  }

  public static IncidentsStore provideIncidentsStore(DataModule module, Application application) {
    return Preconditions.checkNotNullFromProvides(module.provideIncidentsStore(application));
  }
}

/*
 * Produces a CmsDataSource by passing the Application supplied by its provider to
 * DataModule.providesCmsDataSource. get() and the static method share one path, including its null
 * check.
 */
package com.lornenex.communicator.di;

import android.app.Application;

import com.lornenex.communicator.data.CmsDataSource;

import dagger.internal.Provider;

import dagger.internal.Preconditions;

public final class DataModule_ProvidesCmsDataSourceFactory implements Provider<CmsDataSource> {
  private final DataModule module;

  /**
   * The field is named as a context but typed as Application, so the data source always receives
   * the application-wide context and never an activity.
   */
  private final Provider<Application> contextProvider;

  public DataModule_ProvidesCmsDataSourceFactory(DataModule module,
      Provider<Application> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public CmsDataSource get() {
    return providesCmsDataSource(module, contextProvider.get());
  }

  public static DataModule_ProvidesCmsDataSourceFactory create(DataModule module,
      Provider<Application> contextProvider) {
    return new DataModule_ProvidesCmsDataSourceFactory(module, contextProvider);
  }

  public static CmsDataSource providesCmsDataSource(DataModule module, Application context) {
    CmsDataSource source = module.providesCmsDataSource(context);
    // Null from the module raises NullPointerException.
    Preconditions.checkNotNullFromProvides(source);
    return source;
  }
}

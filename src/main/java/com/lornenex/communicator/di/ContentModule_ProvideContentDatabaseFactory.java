/*
 * Produces the ContentDatabase from the Application. get() resolves the Application, lets
 * ContentModule.provideContentDatabase build the database, and rejects a null result.
 */
package com.lornenex.communicator.di;

import android.app.Application;

import com.lornenex.communicator.database.content.ContentDatabase;

import dagger.internal.Provider;

import dagger.internal.Preconditions;

public final class ContentModule_ProvideContentDatabaseFactory implements Provider {
  private final ContentModule module;

  private final Provider applicationProvider;

  public ContentModule_ProvideContentDatabaseFactory(ContentModule module,
      Provider applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ContentDatabase get() {
    // No database instance is held here, so every call runs the module method again. Any sharing
    // of one database has to come from outside this class.
    return provideContentDatabase(module, (Application) applicationProvider.get());
  }

  public static ContentModule_ProvideContentDatabaseFactory create(ContentModule module,
      Provider applicationProvider) {
    return new ContentModule_ProvideContentDatabaseFactory(module, applicationProvider);
  }

  public static ContentDatabase provideContentDatabase(ContentModule instance, Application context) {
    ContentDatabase database = instance.provideContentDatabase(context);
    Preconditions.checkNotNullFromProvides(database);
    return database;
  }
}

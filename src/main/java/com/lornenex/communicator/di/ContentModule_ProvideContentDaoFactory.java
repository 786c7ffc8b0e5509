/*
 * Obtains a ContentDao from a ContentDatabase. get() resolves the database through its provider,
 * then ContentModule.provideContentDao derives the DAO from it and the result is checked for null.
 */
package com.lornenex.communicator.di;

import com.lornenex.communicator.database.content.ContentDao;
import com.lornenex.communicator.database.content.ContentDatabase;

import dagger.internal.Provider;

import dagger.internal.Preconditions;

public final class ContentModule_ProvideContentDaoFactory implements Provider {
  private final ContentModule module;

  private final Provider databaseProvider;

  public ContentModule_ProvideContentDaoFactory(ContentModule module,
      Provider databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ContentDao get() {
    // Asking for the DAO therefore also runs whatever work the database provider does, on every
    // call.
    return provideContentDao(module, (ContentDatabase) databaseProvider.get());
  }

  public static ContentModule_ProvideContentDaoFactory create(ContentModule module,
      Provider databaseProvider) {
    return new ContentModule_ProvideContentDaoFactory(module, databaseProvider);
  }

  public static ContentDao provideContentDao(ContentModule instance, ContentDatabase database) {
    ContentDao dao = instance.provideContentDao(database);
    // Rejects a null DAO with NullPointerException.
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}

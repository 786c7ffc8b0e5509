/*
 * Assembles the ContentStore from four resolved pieces: the ContentDao, a Gson, an ApiClient and a
 * cache directory File. These are passed to ContentModule.providesContentStore. get() resolves all
 * four providers in that order on every call and checks the module's result for null.
 */
package com.lornenex.communicator.di;

import com.lornenex.communicator.database.content.ContentDao;
import com.lornenex.communicator.service.content.ContentStore;
import com.lornenex.core.api.ApiClient;
import com.google.gson.Gson;

import dagger.internal.Provider;

import java.io.File;

import dagger.internal.Preconditions;

public final class ContentModule_ProvidesContentStoreFactory implements Provider {
  private final ContentModule module;

  private final Provider contentDaoProvider;

  private final Provider gsonProvider;

  /**
   * Raw provider whose value get() casts to ApiClient, so binding anything else fails there with
   * ClassCastException.
   */
  private final Provider apiClientProvider;

  /**
   * Its value is cast to File in get(). The module receives it as the cache path.
   */
  private final Provider cachePathProvider;

  public ContentModule_ProvidesContentStoreFactory(ContentModule module,
      Provider contentDaoProvider, Provider gsonProvider,
      Provider apiClientProvider, Provider cachePathProvider) {
    this.module = module;
    this.contentDaoProvider = contentDaoProvider;
    this.gsonProvider = gsonProvider;
    this.apiClientProvider = apiClientProvider;
    this.cachePathProvider = cachePathProvider;
  }

  @Override
  public ContentStore get() {
    return providesContentStore(module, (ContentDao) contentDaoProvider.get(), (Gson) gsonProvider.get(), (ApiClient) apiClientProvider.get(), (File) cachePathProvider.get());
  }

  public static ContentModule_ProvidesContentStoreFactory create(ContentModule module,
      Provider contentDaoProvider, Provider gsonProvider,
      Provider apiClientProvider, Provider cachePathProvider) {
    return new ContentModule_ProvidesContentStoreFactory(module, contentDaoProvider, gsonProvider, apiClientProvider, cachePathProvider);
  }

  public static ContentStore providesContentStore(ContentModule instance, ContentDao contentDao,
      Gson gson, ApiClient apiClient, File cachePath) {
    ContentStore store = instance.providesContentStore(contentDao, gson, apiClient, cachePath);
    // A null store throws NullPointerException here.
    Preconditions.checkNotNullFromProvides(store);
    return store;
  }
}

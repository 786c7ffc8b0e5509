/*
 * Creates the ContentDownloader by resolving the Application, SharedPrefManager, ContentStore and
 * ContentIndexer from four stored providers and handing them to
 * ContentModule.providesContentDownloader. Every get() resolves all four again and calls the
 * module again. The result is checked for null before it is returned.
 */
package com.lornenex.communicator.di;

import android.app.Application;

import com.lornenex.communicator.config.SharedPrefManager;
import com.lornenex.communicator.service.content.ContentDownloader;
import com.lornenex.communicator.service.content.ContentIndexer;
import com.lornenex.communicator.service.content.ContentStore;

import dagger.internal.Provider;

import dagger.internal.Preconditions;

public final class ContentModule_ProvidesContentDownloaderFactory implements Provider {
  private final ContentModule module;

  private final Provider applicationProvider;

  private final Provider prefManagerProvider;

  private final Provider storeProvider;

  private final Provider indexerProvider;

  /**
   * Stores the four providers without calling them, so resolution waits until get(). The order
   * must match create, because swapping two raw providers only fails at the cast in get().
   */
  public ContentModule_ProvidesContentDownloaderFactory(ContentModule module,
      Provider applicationProvider, Provider prefManagerProvider,
      Provider storeProvider, Provider indexerProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.prefManagerProvider = prefManagerProvider;
    this.storeProvider = storeProvider;
    this.indexerProvider = indexerProvider;
  }

  @Override
  public ContentDownloader get() {
    // Arguments are evaluated left to right, so the application is resolved first and the indexer
    // last. Each value is cast, and a wrong binding throws ClassCastException.
    return providesContentDownloader(module, (Application) applicationProvider.get(), (SharedPrefManager) prefManagerProvider.get(), (ContentStore) storeProvider.get(), (ContentIndexer) indexerProvider.get());
  }

  public static ContentModule_ProvidesContentDownloaderFactory create(ContentModule module,
      Provider applicationProvider, Provider prefManagerProvider,
      Provider storeProvider, Provider indexerProvider) {
    return new ContentModule_ProvidesContentDownloaderFactory(module, applicationProvider, prefManagerProvider, storeProvider, indexerProvider);
  }

  /**
   * Static form that can be called directly with already resolved values, bypassing the providers.
   */
  public static ContentDownloader providesContentDownloader(ContentModule instance,
      Application context, SharedPrefManager prefManager, ContentStore store,
      ContentIndexer indexer) {
    ContentDownloader downloader = instance.providesContentDownloader(context, prefManager, store, indexer);
    // Throws NullPointerException if the module returns null.
    Preconditions.checkNotNullFromProvides(downloader);
    return downloader;
  }
}

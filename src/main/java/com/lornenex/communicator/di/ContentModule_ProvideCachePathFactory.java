/*
 * Supplies the cache directory File chosen by ContentModule.provideCachePath, resolving the
 * Application from its provider on each get().
 */
package com.lornenex.communicator.di;

import android.app.Application;

import dagger.internal.Provider;

import java.io.File;

import dagger.internal.Preconditions;

public final class ContentModule_ProvideCachePathFactory implements Provider {
  private final ContentModule module;

  private final Provider applicationProvider;

  public ContentModule_ProvideCachePathFactory(ContentModule module,
      Provider applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public File get() {
    return provideCachePath(module, (Application) applicationProvider.get());
  }

  public static ContentModule_ProvideCachePathFactory create(ContentModule module,
      Provider applicationProvider) {
    return new ContentModule_ProvideCachePathFactory(module, applicationProvider);
  }

  public static File provideCachePath(ContentModule instance, Application context) {
    File file = instance.provideCachePath(context);
    // A null File from the module throws NullPointerException here instead of being handed to
    // whatever consumes the path.
    Preconditions.checkNotNullFromProvides(file);
    return file;
  }
}

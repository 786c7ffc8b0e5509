/*
 * Supplies a Gson from ContentModule.provideGson, which takes no dependencies, so the factory
 * holds only the module and rejects a null result.
 */
package com.lornenex.communicator.di;

import com.google.gson.Gson;

import dagger.internal.Provider;

import dagger.internal.Preconditions;

public final class ContentModule_ProvideGsonFactory implements Provider {
  private final ContentModule module;

  public ContentModule_ProvideGsonFactory(ContentModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideGson(module);
  }

  public static ContentModule_ProvideGsonFactory create(ContentModule module) {
    return new ContentModule_ProvideGsonFactory(module);
  }

  public static Gson provideGson(ContentModule instance) {
    Gson gson = instance.provideGson();
    // Throws NullPointerException if the module returns null.
    Preconditions.checkNotNullFromProvides(gson);
    return gson;
  }
}

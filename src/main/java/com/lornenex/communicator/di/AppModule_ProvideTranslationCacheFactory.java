/*
 * Supplies a TranslationCache by handing the Application from its provider to
 * AppModule.provideTranslationCache and rejecting a null result. get() resolves the Application on
 * every call, while create() and the static method give the same path, either without instances or
 * with instances already in hand.
 */
package com.lornenex.communicator.di;

import android.app.Application;

import com.lornenex.communicator.service.translation.TranslationCache;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvideTranslationCacheFactory implements Provider<TranslationCache> {
  private final AppModule module;

  private final Provider<Application> appProvider;

  public AppModule_ProvideTranslationCacheFactory(AppModule module,
      Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public TranslationCache get() {
    // Nothing is cached here, so each get() call asks the module again for a cache.
    return provideTranslationCache(module, appProvider.get());
  }

  public static AppModule_ProvideTranslationCacheFactory create(AppModule module,
      Provider<Application> appProvider) {
    return new AppModule_ProvideTranslationCacheFactory(module, appProvider);
  }

  public static TranslationCache provideTranslationCache(AppModule module, Application app) {
    return Preconditions.checkNotNullFromProvides(module.provideTranslationCache(app));
  }
}

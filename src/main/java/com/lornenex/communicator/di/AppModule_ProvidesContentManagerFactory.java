/*
 * Builds a ContentManager on demand by pulling an Application, ContentStore, SharedPrefManager and
 * ContentDatabase from their providers and handing them to AppModule.providesContentManager. The
 * get method and the static providesContentManager share one path: get resolves each dependency,
 * then passes them to the static method, which rejects a null result. The constructor and create
 * only store the module and providers, so nothing is resolved until get is called.
 */
package com.lornenex.communicator.di;

import android.app.Application;

import com.lornenex.communicator.config.SharedPrefManager;
import com.lornenex.communicator.database.content.ContentDatabase;
import com.lornenex.communicator.service.content.ContentManager;
import com.lornenex.communicator.service.content.ContentStore;

import dagger.internal.Provider;

import dagger.internal.Preconditions;

public final class AppModule_ProvidesContentManagerFactory implements Provider<ContentManager> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<ContentStore> contentStoreProvider;

  private final Provider<SharedPrefManager> prefManagerProvider;

  private final Provider<ContentDatabase> contentDbProvider;

  public AppModule_ProvidesContentManagerFactory(AppModule module,
      Provider<Application> applicationProvider, Provider<ContentStore> contentStoreProvider,
      Provider<SharedPrefManager> prefManagerProvider, Provider<ContentDatabase> contentDbProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.contentStoreProvider = contentStoreProvider;
    this.prefManagerProvider = prefManagerProvider;
    this.contentDbProvider = contentDbProvider;
  }

  @Override
  public ContentManager get() {
    // Arguments are evaluated left to right, so the four providers are asked in this order. If one
    // throws, the later ones are not asked and the module method is never reached. Each call to
    // get asks every provider again.
    return providesContentManager(module, applicationProvider.get(), contentStoreProvider.get(), prefManagerProvider.get(), contentDbProvider.get());
  }

  /**
   * Does the same as the constructor.
   */
  public static AppModule_ProvidesContentManagerFactory create(AppModule module,
      Provider<Application> applicationProvider, Provider<ContentStore> contentStoreProvider,
      Provider<SharedPrefManager> prefManagerProvider,
      Provider<ContentDatabase> contentDbProvider) {
    return new AppModule_ProvidesContentManagerFactory(module, applicationProvider, contentStoreProvider, prefManagerProvider, contentDbProvider);
  }

  /**
   * Can be called without a factory instance when the dependencies are already at hand, and passes
   * them unchanged to the module.
   */
  public static ContentManager providesContentManager(AppModule module, Application application,
      ContentStore contentStore, SharedPrefManager prefManager, ContentDatabase contentDb) {
    ContentManager contentManager = module.providesContentManager(application, contentStore, prefManager, contentDb);
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so callers of get never receive null.
    Preconditions.checkNotNullFromProvides(contentManager);
    return contentManager;
  }
}

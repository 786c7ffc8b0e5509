/*
 * Supplies SharedPrefManager from the Application through the module's providePrefManager. The
 * analytics, API configuration, app configuration and theme factories all take SharedPrefManager
 * as an input.
 */
package com.lornenex.communicator.di;

import android.app.Application;

import com.lornenex.communicator.config.SharedPrefManager;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidePrefManagerFactory implements Provider<SharedPrefManager> {
  private final AppModule module;

  private final Provider<Application> appProvider;

  public AppModule_ProvidePrefManagerFactory(AppModule module, Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  /**
   * Resolves the Application per call and caches nothing.
   */
  @Override
  public SharedPrefManager get() {
    return providePrefManager(module, appProvider.get());
  }

  public static AppModule_ProvidePrefManagerFactory create(AppModule module,
      Provider<Application> appProvider) {
    return new AppModule_ProvidePrefManagerFactory(module, appProvider);
  }

  /**
   * Static helper with the same non-null guarantee as get().
   */
  public static SharedPrefManager providePrefManager(AppModule module, Application app) {
    return Preconditions.checkNotNullFromProvides(module.providePrefManager(app));
  }
}

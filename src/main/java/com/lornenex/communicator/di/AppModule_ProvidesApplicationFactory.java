/*
 * Exposes the Application held by AppModule as an injectable value. get() calls the module's
 * providesApplication each time and throws a NullPointerException if it returns null. Many
 * factories in this package take a Provider<Application>.
 */
package com.lornenex.communicator.di;

import android.app.Application;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesApplicationFactory implements Provider<Application> {
  private final AppModule module;

  public AppModule_ProvidesApplicationFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Application get() {
    return providesApplication(module);
  }

  public static AppModule_ProvidesApplicationFactory create(AppModule module) {
    return new AppModule_ProvidesApplicationFactory(module);
  }

  public static Application providesApplication(AppModule module) {
    return Preconditions.checkNotNullFromProvides(module.providesApplication());
  }
}

/*
 * Supplies a BackgroundRunner from AppModule.providesBackgroundRunner. That method takes no
 * arguments, so get() has no provider to resolve and simply asks the module each time. The static
 * method rejects a null result with a NullPointerException, and create() wraps the constructor.
 */
package com.lornenex.communicator.di;

import com.lornenex.communicator.util.BackgroundRunner;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesBackgroundRunnerFactory implements Provider<BackgroundRunner> {
  private final AppModule module;

  public AppModule_ProvidesBackgroundRunnerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public BackgroundRunner get() {
    return providesBackgroundRunner(module);
  }

  public static AppModule_ProvidesBackgroundRunnerFactory create(AppModule module) {
    return new AppModule_ProvidesBackgroundRunnerFactory(module);
  }

  public static BackgroundRunner providesBackgroundRunner(AppModule module) {
    return Preconditions.checkNotNullFromProvides(module.providesBackgroundRunner());
  }
}

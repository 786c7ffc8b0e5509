/*
 * Supplies a Foreground from AppModule.providesForeground, which takes no dependencies, so the
 * factory holds only the module. get and the static providesForeground share one path, and a null
 * result is turned into a NullPointerException.
 */
package com.lornenex.communicator.di;

import com.lornenex.communicator.util.Foreground;

import dagger.internal.Provider;

import dagger.internal.Preconditions;

public final class AppModule_ProvidesForegroundFactory implements Provider<Foreground> {
  private final AppModule module;

  public AppModule_ProvidesForegroundFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Foreground get() {
    return providesForeground(module);
  }

  public static AppModule_ProvidesForegroundFactory create(AppModule module) {
    return new AppModule_ProvidesForegroundFactory(module);
  }

  public static Foreground providesForeground(AppModule module) {
    Foreground foreground = module.providesForeground();
    Preconditions.checkNotNullFromProvides(foreground);
    return foreground;
  }
}

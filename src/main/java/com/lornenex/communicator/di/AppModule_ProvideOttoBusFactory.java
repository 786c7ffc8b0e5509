/*
 * Exposes the module's Bus to the graph with no inputs beyond the module itself, calling
 * provideOttoBus on every get().
 */
package com.lornenex.communicator.di;

import com.squareup.otto.Bus;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvideOttoBusFactory implements Provider<Bus> {
  private final AppModule module;

  public AppModule_ProvideOttoBusFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Bus get() {
    return provideOttoBus(module);
  }

  public static AppModule_ProvideOttoBusFactory create(AppModule module) {
    return new AppModule_ProvideOttoBusFactory(module);
  }

  /**
   * A null Bus from the module raises NullPointerException here.
   */
  public static Bus provideOttoBus(AppModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideOttoBus());
  }
}

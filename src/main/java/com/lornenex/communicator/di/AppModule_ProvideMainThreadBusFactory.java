/*
 * Hands out the module's MainThreadBus. With no dependencies, the factory holds just the module
 * and forwards each get() to provideMainThreadBus.
 */
package com.lornenex.communicator.di;

import com.lornenex.communicator.otto.MainThreadBus;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvideMainThreadBusFactory implements Provider<MainThreadBus> {
  private final AppModule module;

  public AppModule_ProvideMainThreadBusFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public MainThreadBus get() {
    return provideMainThreadBus(module);
  }

  public static AppModule_ProvideMainThreadBusFactory create(AppModule module) {
    return new AppModule_ProvideMainThreadBusFactory(module);
  }

  /**
   * Rejects a null bus with NullPointerException; whether repeated calls share one bus is decided
   * by the module, not here.
   */
  public static MainThreadBus provideMainThreadBus(AppModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideMainThreadBus());
  }
}

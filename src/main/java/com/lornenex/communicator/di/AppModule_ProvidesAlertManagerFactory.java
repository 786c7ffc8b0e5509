/*
 * Creates an AlertManager from a SessionManager, a SharedPrefManager and a MainThreadBus through
 * AppModule.providesAlertManager. get() pulls a fresh value from each provider on every call and
 * hands all three to the static method, which enforces a non-null result. create() is an
 * alternative to the constructor and takes the same arguments.
 */
package com.lornenex.communicator.di;

import com.lornenex.communicator.auth.SessionManager;
import com.lornenex.communicator.config.SharedPrefManager;
import com.lornenex.communicator.otto.MainThreadBus;
import com.lornenex.communicator.service.alert.AlertManager;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesAlertManagerFactory implements Provider<AlertManager> {
  private final AppModule module;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<SharedPrefManager> prefManagerProvider;

  /**
   * Typed as MainThreadBus rather than the plain Bus that the AppUpdateManager factory takes, so
   * the two are requested under different keys.
   */
  private final Provider<MainThreadBus> eventBusProvider;

  public AppModule_ProvidesAlertManagerFactory(AppModule module,
      Provider<SessionManager> sessionManagerProvider,
      Provider<SharedPrefManager> prefManagerProvider, Provider<MainThreadBus> eventBusProvider) {
    this.module = module;
    this.sessionManagerProvider = sessionManagerProvider;
    this.prefManagerProvider = prefManagerProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public AlertManager get() {
    // Providers are invoked in parameter order: session manager, then preferences, then bus.
    return providesAlertManager(module, sessionManagerProvider.get(), prefManagerProvider.get(),
        eventBusProvider.get());
  }

  public static AppModule_ProvidesAlertManagerFactory create(AppModule module,
      Provider<SessionManager> sessionManagerProvider,
      Provider<SharedPrefManager> prefManagerProvider, Provider<MainThreadBus> eventBusProvider) {
    return new AppModule_ProvidesAlertManagerFactory(module, sessionManagerProvider,
        prefManagerProvider, eventBusProvider);
  }

  public static AlertManager providesAlertManager(AppModule module, SessionManager sessionManager,
      SharedPrefManager prefManager, MainThreadBus eventBus) {
    // A null module result becomes a NullPointerException here instead of reaching get()'s caller.
    return Preconditions.checkNotNullFromProvides(module.providesAlertManager(sessionManager,
        prefManager, eventBus));
  }
}

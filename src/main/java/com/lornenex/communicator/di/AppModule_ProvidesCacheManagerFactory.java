/*
 * Produces a CacheManager from the Application, a MainThreadBus and a NetworkManager by calling
 * AppModule.providesCacheManager. Providers are captured at construction and resolved in get(),
 * with one fresh value from each per call, so the factory holds no state beyond the module and its
 * three providers. The static method serves both get() and direct callers, and it turns a null
 * module result into a NullPointerException.
 */
package com.lornenex.communicator.di;

import android.app.Application;

import com.lornenex.communicator.otto.MainThreadBus;
import com.lornenex.communicator.service.cache.CacheManager;
import com.lornenex.core.connectivity.NetworkManager;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesCacheManagerFactory implements Provider<CacheManager> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  /**
   * Resolved as MainThreadBus, the same type the alert manager factory takes.
   */
  private final Provider<MainThreadBus> ottoBusProvider;

  private final Provider<NetworkManager> networkProvider;

  public AppModule_ProvidesCacheManagerFactory(AppModule module,
      Provider<Application> applicationProvider, Provider<MainThreadBus> ottoBusProvider,
      Provider<NetworkManager> networkProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.ottoBusProvider = ottoBusProvider;
    this.networkProvider = networkProvider;
  }

  @Override
  public CacheManager get() {
    // Fetches the application, then the bus, then the network manager; if one provider throws, the
    // later ones are skipped.
    return providesCacheManager(module, applicationProvider.get(), ottoBusProvider.get(),
        networkProvider.get());
  }

  public static AppModule_ProvidesCacheManagerFactory create(AppModule module,
      Provider<Application> applicationProvider, Provider<MainThreadBus> ottoBusProvider,
      Provider<NetworkManager> networkProvider) {
    return new AppModule_ProvidesCacheManagerFactory(module, applicationProvider, ottoBusProvider,
        networkProvider);
  }

  public static CacheManager providesCacheManager(AppModule module, Application application,
      MainThreadBus ottoBus, NetworkManager network) {
    return Preconditions.checkNotNullFromProvides(module.providesCacheManager(application, ottoBus,
        network));
  }
}

/*
 * Turns an Application, SharedPrefManager and Session into an AppConfig by delegating to the
 * module's provideAppConfiguration each time get() runs. AppConfig is in turn an input to the
 * analytics, geocode, map and service-availability factories in this package.
 */
package com.lornenex.communicator.di;

import android.app.Application;

import com.lornenex.communicator.auth.Session;
import com.lornenex.communicator.config.AppConfig;
import com.lornenex.communicator.config.SharedPrefManager;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvideAppConfigurationFactory implements Provider<AppConfig> {
  private final AppModule module;

  private final Provider<Application> appProvider;

  private final Provider<SharedPrefManager> sharedPrefManagerProvider;

  private final Provider<Session> sessionProvider;

  public AppModule_ProvideAppConfigurationFactory(AppModule module,
      Provider<Application> appProvider, Provider<SharedPrefManager> sharedPrefManagerProvider,
      Provider<Session> sessionProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.sharedPrefManagerProvider = sharedPrefManagerProvider;
    this.sessionProvider = sessionProvider;
  }

  /**
   * Dependencies are fetched in parameter order: application, preferences, then session. Nothing
   * is memoized here, so every call invokes the module method anew.
   */
  @Override
  public AppConfig get() {
    return provideAppConfiguration(module, appProvider.get(), sharedPrefManagerProvider.get(),
        sessionProvider.get());
  }

  public static AppModule_ProvideAppConfigurationFactory create(AppModule module,
      Provider<Application> appProvider, Provider<SharedPrefManager> sharedPrefManagerProvider,
      Provider<Session> sessionProvider) {
    return new AppModule_ProvideAppConfigurationFactory(module, appProvider,
        sharedPrefManagerProvider, sessionProvider);
  }

  /**
   * Fails with NullPointerException if the module method yields null, which keeps a null AppConfig
   * out of the graph.
   */
  public static AppConfig provideAppConfiguration(AppModule module, Application app,
      SharedPrefManager sharedPrefManager, Session session) {
    return Preconditions.checkNotNullFromProvides(module.provideAppConfiguration(app,
        sharedPrefManager, session));
  }
}

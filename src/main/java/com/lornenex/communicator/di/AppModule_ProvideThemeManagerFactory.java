/*
 * Supplies a ThemeManager built from the Application, SharedPrefManager and Session. get()
 * resolves all three and forwards them to the module's provideThemeManager, whose result must not
 * be null. It takes the same three input types as the AppConfig factory, in the same order.
 */
package com.lornenex.communicator.di;

import android.app.Application;

import com.lornenex.communicator.auth.Session;
import com.lornenex.communicator.config.SharedPrefManager;
import com.lornenex.communicator.config.ThemeManager;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvideThemeManagerFactory implements Provider<ThemeManager> {
  private final AppModule module;

  private final Provider<Application> appProvider;

  private final Provider<SharedPrefManager> prefManagerProvider;

  private final Provider<Session> sessionProvider;

  public AppModule_ProvideThemeManagerFactory(AppModule module, Provider<Application> appProvider,
      Provider<SharedPrefManager> prefManagerProvider, Provider<Session> sessionProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.prefManagerProvider = prefManagerProvider;
    this.sessionProvider = sessionProvider;
  }

  /**
   * Providers are called in the order application, preferences, session on each call; a failure in
   * one skips the rest and the module call.
   */
  @Override
  public ThemeManager get() {
    return provideThemeManager(module, appProvider.get(), prefManagerProvider.get(),
        sessionProvider.get());
  }

  public static AppModule_ProvideThemeManagerFactory create(AppModule module,
      Provider<Application> appProvider, Provider<SharedPrefManager> prefManagerProvider,
      Provider<Session> sessionProvider) {
    return new AppModule_ProvideThemeManagerFactory(module, appProvider, prefManagerProvider,
        sessionProvider);
  }

  /**
   * Callers holding the three values can use this directly; a null from the module becomes a
   * NullPointerException.
   */
  public static ThemeManager provideThemeManager(AppModule module, Application app,
      SharedPrefManager prefManager, Session session) {
    return Preconditions.checkNotNullFromProvides(module.provideThemeManager(app, prefManager,
        session));
  }
}

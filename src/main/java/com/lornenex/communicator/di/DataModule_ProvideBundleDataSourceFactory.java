/*
 * Produces the BundleDataSource from four dependencies: the Application, SharedPrefManager,
 * ThemeManager and Session. These are resolved from stored providers on every get() and passed to
 * DataModule.provideBundleDataSource. The module's result is checked for null before it is handed
 * back.
 */
package com.lornenex.communicator.di;

import android.app.Application;

import com.lornenex.communicator.auth.Session;
import com.lornenex.communicator.config.SharedPrefManager;
import com.lornenex.communicator.config.ThemeManager;
import com.lornenex.communicator.data.BundleDataSource;

import dagger.internal.Provider;

import dagger.internal.Preconditions;

public final class DataModule_ProvideBundleDataSourceFactory implements Provider {
  private final DataModule module;

  private final Provider applicationProvider;

  private final Provider prefManagerProvider;

  private final Provider themeManagerProvider;

  private final Provider sessionProvider;

  /**
   * Because all providers are raw, the order application, prefs, theme, session must stay the same
   * in create and here. A swap compiles but fails with ClassCastException when get() casts the
   * values.
   */
  public DataModule_ProvideBundleDataSourceFactory(DataModule module,
      Provider applicationProvider, Provider prefManagerProvider,
      Provider themeManagerProvider, Provider sessionProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.prefManagerProvider = prefManagerProvider;
    this.themeManagerProvider = themeManagerProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public BundleDataSource get() {
    // Java evaluates these arguments left to right, so the Application is resolved first and the
    // Session last. Nothing is cached between calls.
    return provideBundleDataSource(module, (Application) applicationProvider.get(), (SharedPrefManager) prefManagerProvider.get(), (ThemeManager) themeManagerProvider.get(), (Session) sessionProvider.get());
  }

  public static DataModule_ProvideBundleDataSourceFactory create(DataModule module,
      Provider applicationProvider, Provider prefManagerProvider,
      Provider themeManagerProvider, Provider sessionProvider) {
    return new DataModule_ProvideBundleDataSourceFactory(module, applicationProvider, prefManagerProvider, themeManagerProvider, sessionProvider);
  }

  public static BundleDataSource provideBundleDataSource(DataModule instance, Application context,
      SharedPrefManager prefManager, ThemeManager themeManager, Session session) {
    BundleDataSource source = instance.provideBundleDataSource(context, prefManager, themeManager, session);
    // Throws NullPointerException if the module returns null.
    Preconditions.checkNotNullFromProvides(source);
    return source;
  }
}

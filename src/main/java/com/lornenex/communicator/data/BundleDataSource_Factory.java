/*
 * Supplies BundleDataSource objects. Each get() fetches an application Context, a preference
 * manager, a theme manager and a session from their providers and passes them to the constructor
 * through newInstance().
 */
package com.lornenex.communicator.data;

import android.content.Context;

import com.lornenex.communicator.auth.Session;
import com.lornenex.communicator.config.SharedPrefManager;
import com.lornenex.communicator.config.ThemeManager;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BundleDataSource_Factory implements Provider<BundleDataSource> {
  private final Provider<Context> appContextProvider;

  private final Provider<SharedPrefManager> prefManagerProvider;

  private final Provider<ThemeManager> themeManagerProvider;

  private final Provider<Session> sessionProvider;

  // Only stores the providers; nothing is resolved until get(), so the dependencies are whatever
  // the providers return at that moment.
  public BundleDataSource_Factory(Provider<Context> appContextProvider,
      Provider<SharedPrefManager> prefManagerProvider,
      Provider<ThemeManager> themeManagerProvider, Provider<Session> sessionProvider) {
    this.appContextProvider = appContextProvider;
    this.prefManagerProvider = prefManagerProvider;
    this.themeManagerProvider = themeManagerProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public BundleDataSource get() {
    return newInstance(appContextProvider.get(), prefManagerProvider.get(), themeManagerProvider.get(), sessionProvider.get());
  }

  public static BundleDataSource_Factory create(Provider<Context> appContextProvider,
      Provider<SharedPrefManager> prefManagerProvider,
      Provider<ThemeManager> themeManagerProvider, Provider<Session> sessionProvider) {
    return new BundleDataSource_Factory(appContextProvider, prefManagerProvider, themeManagerProvider, sessionProvider);
  }

  // Lets callers that already hold the four dependencies build the data source without any
  // providers; the order matches the constructor.
  public static BundleDataSource newInstance(Context appContext,
      SharedPrefManager prefManager, ThemeManager themeManager, Session session) {
    return new BundleDataSource(appContext, prefManager, themeManager, session);
  }
}

/*
 * Builds SessionManager instances from ten providers. Most dependencies are resolved on each
 * get(), but two are wrapped in Dagger Lazy handles so they are only created when the
 * SessionManager first asks for them. create() or the constructor stores the providers, and get()
 * resolves them and passes them through newInstance(), which callers with ready-made dependencies
 * can also use directly. The argument order in get(), newInstance() and the SessionManager
 * constructor must line up, and because the two Lazy arguments are raw types, swapping that pair
 * would still compile.
 */
package com.lornenex.communicator.auth;

import android.app.Application;

import com.lornenex.communicator.config.SharedPrefManager;
import com.lornenex.communicator.config.ThemeManager;
import com.lornenex.communicator.data.RegistrationDataSource;
import com.lornenex.communicator.service.analytics.AnalyticsManager;
import com.lornenex.communicator.service.chat.SendbirdChatProvider;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SessionManager_Factory implements Provider<SessionManager> {
  private final Provider<Application> applicationProvider;

  private final Provider<SharedPrefManager> prefManagerProvider;

  private final Provider<ThemeManager> themeManagerProvider;

  private final Provider<SendbirdChatProvider> sendBirdChatProvider;

  // Raw Provider with no type argument; get() only ever wraps its value in a Lazy and never calls
  // it directly here. These raw types cause the rawtypes and unchecked warnings that the
  // class-level suppression covers.
  private final Provider contentManagerLazyProvider;

  private final Provider countryDataSourceLazyProvider;

  private final Provider<RegistrationDataSource> registrationDataSourceProvider;

  private final Provider<AnalyticsManager> analyticsProvider;

  private final Provider<AuthStateManager> authStateManagerProvider;

  private final Provider<Session> sessionProvider;

  public SessionManager_Factory(Provider<Application> applicationProvider,
      Provider<SharedPrefManager> prefManagerProvider,
      Provider<ThemeManager> themeManagerProvider,
      Provider<SendbirdChatProvider> sendBirdChatProvider,
      Provider contentManagerLazyProvider,
      Provider countryDataSourceLazyProvider,
      Provider<RegistrationDataSource> registrationDataSourceProvider,
      Provider<AnalyticsManager> analyticsProvider,
      Provider<AuthStateManager> authStateManagerProvider, Provider<Session> sessionProvider) {
    this.applicationProvider = applicationProvider;
    this.prefManagerProvider = prefManagerProvider;
    this.themeManagerProvider = themeManagerProvider;
    this.sendBirdChatProvider = sendBirdChatProvider;
    this.contentManagerLazyProvider = contentManagerLazyProvider;
    this.countryDataSourceLazyProvider = countryDataSourceLazyProvider;
    this.registrationDataSourceProvider = registrationDataSourceProvider;
    this.analyticsProvider = analyticsProvider;
    this.authStateManagerProvider = authStateManagerProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public SessionManager get() {
    // DoubleCheck.lazy wraps each of the two providers in a Lazy that calls it at most once, on
    // its first get(), and caches the value with double-checked locking. The other eight values
    // are fetched immediately, so a failure in any of them surfaces here rather than later.
    return newInstance(applicationProvider.get(), prefManagerProvider.get(), themeManagerProvider.get(), sendBirdChatProvider.get(), DoubleCheck.lazy(contentManagerLazyProvider), DoubleCheck.lazy(countryDataSourceLazyProvider), registrationDataSourceProvider.get(), analyticsProvider.get(), authStateManagerProvider.get(), sessionProvider.get());
  }

  public static SessionManager_Factory create(Provider<Application> applicationProvider,
      Provider<SharedPrefManager> prefManagerProvider,
      Provider<ThemeManager> themeManagerProvider,
      Provider<SendbirdChatProvider> sendBirdChatProvider,
      Provider contentManagerLazyProvider,
      Provider countryDataSourceLazyProvider,
      Provider<RegistrationDataSource> registrationDataSourceProvider,
      Provider<AnalyticsManager> analyticsProvider,
      Provider<AuthStateManager> authStateManagerProvider, Provider<Session> sessionProvider) {
    return new SessionManager_Factory(applicationProvider, prefManagerProvider, themeManagerProvider, sendBirdChatProvider, contentManagerLazyProvider, countryDataSourceLazyProvider, registrationDataSourceProvider, analyticsProvider, authStateManagerProvider, sessionProvider);
  }

  // The parameters arrive already resolved, and the constructor call passes them in the order they
  // are declared.
  public static SessionManager newInstance(Application application,
      SharedPrefManager prefManager, ThemeManager themeManager,
      SendbirdChatProvider sendbirdChatProvider, Lazy contentManagerLazy,
      Lazy countryDataSourceLazy,
      RegistrationDataSource registrationDataSource, AnalyticsManager analyticsManager,
      AuthStateManager authStateManager, Session session) {
    return new SessionManager(application, prefManager, themeManager, sendbirdChatProvider, contentManagerLazy, countryDataSourceLazy, registrationDataSource, analyticsManager, authStateManager, session);
  }
}

/*
 * Builds a SessionViewModel on demand from twenty-two providers held since construction. A call to
 * get() resolves the plain providers at once and wraps the rest in Lazy handles, then hands all of
 * them by position to newInstance, which calls the view model constructor. The Lazy handles cover
 * the six data sources and the sendBird, policy and authService providers. Their values are
 * produced only when the view model first asks for them, and at most once per view model.
 */
package com.lornenex.communicator.ui.login;

import android.app.Application;

import com.lornenex.communicator.auth.AuthConfiguration;
import com.lornenex.communicator.auth.AuthStateManager;
import com.lornenex.communicator.auth.Session;
import com.lornenex.communicator.auth.SessionManager;
import com.lornenex.communicator.config.AppConfig;
import com.lornenex.communicator.config.SharedPrefManager;
import com.lornenex.communicator.service.analytics.AnalyticsManager;
import com.lornenex.communicator.service.availability.AppServiceAvailability;
import com.lornenex.communicator.service.cache.CacheManager;
import com.lornenex.communicator.service.content.ContentManager;
import com.lornenex.communicator.util.BackgroundRunner;
import com.lornenex.core.utility.RxScheduler;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

/**
 * The warnings are silenced because nine of the providers and every Lazy passed on are raw types,
 * with no element type for the compiler to check.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SessionViewModel_Factory implements Provider<SessionViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<RxScheduler> schedulerProvider;

  private final Provider<AnalyticsManager> analyticsProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<Session> sessionProvider;

  // Raw provider whose value reaches the view model only inside a Lazy. The same holds for the
  // other raw providers here. Nothing in this class checks what type it yields, so a wrong binding
  // shows up only where the view model uses it.
  private final Provider userDataSourceProvider;

  private final Provider incidentsDataSourceProvider;

  private final Provider registrationDataSourceProvider;

  private final Provider directoriesDataSourceProvider;

  private final Provider bundleDataSourceProvider;

  private final Provider settingsDataSourceProvider;

  private final Provider<SharedPrefManager> preferencesProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  private final Provider<ContentManager> contentManagerProvider;

  private final Provider sendBirdProvider;

  private final Provider<BackgroundRunner> backgroundRunnerProvider;

  private final Provider policyProvider;

  private final Provider<AuthStateManager> authStateManagerProvider;

  private final Provider authServiceProvider;

  private final Provider<AuthConfiguration> authConfigProvider;

  private final Provider<AppServiceAvailability> apiAvailabilityProvider;

  // Only stores the providers and calls get() on none of them, so building the factory creates no
  // dependencies. Argument order is the same as in create.
  public SessionViewModel_Factory(Provider<Application> applicationProvider,
      Provider<RxScheduler> schedulerProvider, Provider<AnalyticsManager> analyticsProvider,
      Provider<SessionManager> sessionManagerProvider, Provider<Session> sessionProvider,
      Provider userDataSourceProvider,
      Provider incidentsDataSourceProvider,
      Provider registrationDataSourceProvider,
      Provider directoriesDataSourceProvider,
      Provider bundleDataSourceProvider,
      Provider settingsDataSourceProvider,
      Provider<SharedPrefManager> preferencesProvider, Provider<AppConfig> appConfigProvider,
      Provider<CacheManager> cacheManagerProvider, Provider<ContentManager> contentManagerProvider,
      Provider sendBirdProvider,
      Provider<BackgroundRunner> backgroundRunnerProvider, Provider policyProvider,
      Provider<AuthStateManager> authStateManagerProvider,
      Provider authServiceProvider, Provider<AuthConfiguration> authConfigProvider,
      Provider<AppServiceAvailability> apiAvailabilityProvider) {
    this.applicationProvider = applicationProvider;
    this.schedulerProvider = schedulerProvider;
    this.analyticsProvider = analyticsProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.sessionProvider = sessionProvider;
    this.userDataSourceProvider = userDataSourceProvider;
    this.incidentsDataSourceProvider = incidentsDataSourceProvider;
    this.registrationDataSourceProvider = registrationDataSourceProvider;
    this.directoriesDataSourceProvider = directoriesDataSourceProvider;
    this.bundleDataSourceProvider = bundleDataSourceProvider;
    this.settingsDataSourceProvider = settingsDataSourceProvider;
    this.preferencesProvider = preferencesProvider;
    this.appConfigProvider = appConfigProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.contentManagerProvider = contentManagerProvider;
    this.sendBirdProvider = sendBirdProvider;
    this.backgroundRunnerProvider = backgroundRunnerProvider;
    this.policyProvider = policyProvider;
    this.authStateManagerProvider = authStateManagerProvider;
    this.authServiceProvider = authServiceProvider;
    this.authConfigProvider = authConfigProvider;
    this.apiAvailabilityProvider = apiAvailabilityProvider;
  }

  @Override
  public SessionViewModel get() {
    // Each call yields a new SessionViewModel. The thirteen typed providers, such as application,
    // scheduler and cacheManager, are asked for a value right here. The nine raw ones are wrapped
    // by DoubleCheck.lazy, which calls the provider on the first Lazy.get() and returns that
    // cached value afterwards. Because a fresh wrapper is made on every call, two view models
    // built by two calls each fetch their own value from, for example, userDataSourceProvider
    // rather than sharing one cached result.
    return newInstance(applicationProvider.get(), schedulerProvider.get(), analyticsProvider.get(), sessionManagerProvider.get(), sessionProvider.get(), DoubleCheck.lazy(userDataSourceProvider), DoubleCheck.lazy(incidentsDataSourceProvider), DoubleCheck.lazy(registrationDataSourceProvider), DoubleCheck.lazy(directoriesDataSourceProvider), DoubleCheck.lazy(bundleDataSourceProvider), DoubleCheck.lazy(settingsDataSourceProvider), preferencesProvider.get(), appConfigProvider.get(), cacheManagerProvider.get(), contentManagerProvider.get(), DoubleCheck.lazy(sendBirdProvider), backgroundRunnerProvider.get(), DoubleCheck.lazy(policyProvider), authStateManagerProvider.get(), DoubleCheck.lazy(authServiceProvider), authConfigProvider.get(), apiAvailabilityProvider.get());
  }

  // Static entry point with the same parameter order as the constructor. Unlike the no-argument
  // factories in this package, it builds a new factory on every call.
  public static SessionViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<RxScheduler> schedulerProvider, Provider<AnalyticsManager> analyticsProvider,
      Provider<SessionManager> sessionManagerProvider, Provider<Session> sessionProvider,
      Provider userDataSourceProvider,
      Provider incidentsDataSourceProvider,
      Provider registrationDataSourceProvider,
      Provider directoriesDataSourceProvider,
      Provider bundleDataSourceProvider,
      Provider settingsDataSourceProvider,
      Provider<SharedPrefManager> preferencesProvider, Provider<AppConfig> appConfigProvider,
      Provider<CacheManager> cacheManagerProvider, Provider<ContentManager> contentManagerProvider,
      Provider sendBirdProvider,
      Provider<BackgroundRunner> backgroundRunnerProvider, Provider policyProvider,
      Provider<AuthStateManager> authStateManagerProvider,
      Provider authServiceProvider, Provider<AuthConfiguration> authConfigProvider,
      Provider<AppServiceAvailability> apiAvailabilityProvider) {
    return new SessionViewModel_Factory(applicationProvider, schedulerProvider, analyticsProvider, sessionManagerProvider, sessionProvider, userDataSourceProvider, incidentsDataSourceProvider, registrationDataSourceProvider, directoriesDataSourceProvider, bundleDataSourceProvider, settingsDataSourceProvider, preferencesProvider, appConfigProvider, cacheManagerProvider, contentManagerProvider, sendBirdProvider, backgroundRunnerProvider, policyProvider, authStateManagerProvider, authServiceProvider, authConfigProvider, apiAvailabilityProvider);
  }

  // Arguments are matched to the SessionViewModel constructor purely by position. The Lazy
  // parameters are raw, so swapping two of them (say incidentsDataSource and
  // registrationDataSource) still compiles. That mistake would surface only when the view model
  // reads the Lazy, so the order here and in get() must be kept in step.
  public static SessionViewModel newInstance(Application application, RxScheduler scheduler,
      AnalyticsManager analytics, SessionManager sessionManager, Session session,
      Lazy userDataSource, Lazy incidentsDataSource,
      Lazy registrationDataSource,
      Lazy directoriesDataSource,
      Lazy bundleDataSource, Lazy settingsDataSource,
      SharedPrefManager preferences, AppConfig appConfig, CacheManager cacheManager,
      ContentManager contentManager, Lazy sendBird,
      BackgroundRunner backgroundRunner, Lazy policy,
      AuthStateManager authStateManager, Lazy authService,
      AuthConfiguration authConfig, AppServiceAvailability apiAvailability) {
    return new SessionViewModel(application, scheduler, analytics, sessionManager, session, userDataSource, incidentsDataSource, registrationDataSource, directoriesDataSource, bundleDataSource, settingsDataSource, preferences, appConfig, cacheManager, contentManager, sendBird, backgroundRunner, policy, authStateManager, authService, authConfig, apiAvailability);
  }
}

/*
 * Builds BaseViewModel instances from eight providers: the application, scheduler, analytics,
 * theme, preferences, policy, session and update managers. The constructor and create only keep
 * the providers. get resolves each one in constructor order and passes the values to newInstance,
 * which does the construction and can also be used on its own.
 */
package com.lornenex.communicator.ui.base;

import android.app.Application;

import com.lornenex.communicator.auth.Session;
import com.lornenex.communicator.config.AppUpdateManager;
import com.lornenex.communicator.config.SharedPrefManager;
import com.lornenex.communicator.config.ThemeManager;
import com.lornenex.communicator.security.PolicyManager;
import com.lornenex.communicator.service.analytics.AnalyticsManager;
import com.lornenex.core.utility.RxScheduler;

import dagger.internal.Provider;

public final class BaseViewModel_Factory implements Provider<BaseViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<RxScheduler> schedulerProvider;

  private final Provider<AnalyticsManager> analyticsProvider;

  private final Provider<ThemeManager> themeProvider;

  private final Provider<SharedPrefManager> prefsProvider;

  private final Provider<PolicyManager> policyProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<AppUpdateManager> updateProvider;

  public BaseViewModel_Factory(Provider<Application> applicationProvider,
      Provider<RxScheduler> schedulerProvider, Provider<AnalyticsManager> analyticsProvider,
      Provider<ThemeManager> themeProvider, Provider<SharedPrefManager> prefsProvider,
      Provider<PolicyManager> policyProvider, Provider<Session> sessionProvider,
      Provider<AppUpdateManager> updateProvider) {
    this.applicationProvider = applicationProvider;
    this.schedulerProvider = schedulerProvider;
    this.analyticsProvider = analyticsProvider;
    this.themeProvider = themeProvider;
    this.prefsProvider = prefsProvider;
    this.policyProvider = policyProvider;
    this.sessionProvider = sessionProvider;
    this.updateProvider = updateProvider;
  }

  @Override
  public BaseViewModel get() {
    // Every call creates a new BaseViewModel with new, so two calls give two distinct objects.
    // Whether those objects share dependencies depends only on what each provider returns from
    // get.
    return newInstance(applicationProvider.get(), schedulerProvider.get(), analyticsProvider.get(), themeProvider.get(), prefsProvider.get(), policyProvider.get(), sessionProvider.get(), updateProvider.get());
  }

  public static BaseViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<RxScheduler> schedulerProvider, Provider<AnalyticsManager> analyticsProvider,
      Provider<ThemeManager> themeProvider, Provider<SharedPrefManager> prefsProvider,
      Provider<PolicyManager> policyProvider, Provider<Session> sessionProvider,
      Provider<AppUpdateManager> updateProvider) {
    // Static equivalent of the public constructor: it only wraps the eight providers and resolves
    // none of them.
    return new BaseViewModel_Factory(applicationProvider, schedulerProvider, analyticsProvider, themeProvider, prefsProvider, policyProvider, sessionProvider, updateProvider);
  }

  /**
   * Arguments go to the BaseViewModel constructor in the order received. Changing that
   * constructor's parameter list means updating this method, create, the constructor and get
   * together.
   */
  public static BaseViewModel newInstance(Application application, RxScheduler scheduler,
      AnalyticsManager analytics, ThemeManager theme, SharedPrefManager prefs,
      PolicyManager policy, Session session, AppUpdateManager update) {
    return new BaseViewModel(application, scheduler, analytics, theme, prefs, policy, session, update);
  }
}

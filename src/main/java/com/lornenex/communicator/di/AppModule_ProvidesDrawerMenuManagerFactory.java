/*
 * Assembles a DrawerMenuManager from six dependencies: Application, PolicyManager, SessionManager,
 * SharedPrefManager, RxScheduler and AnalyticsManager. Each provider is resolved and the results
 * are passed, in that order, to AppModule.providesDrawerMenuManager. get resolves the providers,
 * then hands off to the static providesDrawerMenuManager, which makes the module call and the null
 * check. The constructor and create only keep references, so building the factory never touches a
 * dependency.
 */
package com.lornenex.communicator.di;

import android.app.Application;

import com.lornenex.communicator.auth.SessionManager;
import com.lornenex.communicator.config.SharedPrefManager;
import com.lornenex.communicator.security.PolicyManager;
import com.lornenex.communicator.service.analytics.AnalyticsManager;
import com.lornenex.communicator.service.drawer.DrawerMenuManager;
import com.lornenex.core.utility.RxScheduler;

import dagger.internal.Provider;

import dagger.internal.Preconditions;

public final class AppModule_ProvidesDrawerMenuManagerFactory implements Provider<DrawerMenuManager> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<PolicyManager> policyProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<SharedPrefManager> prefManagerProvider;

  private final Provider<RxScheduler> schedulerProvider;

  private final Provider<AnalyticsManager> analyticsProvider;

  /**
   * The parameter order here, in create and in the module method must line up. The six types are
   * all distinct, so swapping two providers would not compile.
   */
  public AppModule_ProvidesDrawerMenuManagerFactory(AppModule module,
      Provider<Application> applicationProvider, Provider<PolicyManager> policyProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<SharedPrefManager> prefManagerProvider, Provider<RxScheduler> schedulerProvider,
      Provider<AnalyticsManager> analyticsProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.policyProvider = policyProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.prefManagerProvider = prefManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public DrawerMenuManager get() {
    // Java evaluates these six get calls left to right, so a provider that fails stops the later
    // ones and the module call.
    return providesDrawerMenuManager(module, applicationProvider.get(), policyProvider.get(), sessionManagerProvider.get(), prefManagerProvider.get(), schedulerProvider.get(), analyticsProvider.get());
  }

  public static AppModule_ProvidesDrawerMenuManagerFactory create(AppModule module,
      Provider<Application> applicationProvider, Provider<PolicyManager> policyProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<SharedPrefManager> prefManagerProvider, Provider<RxScheduler> schedulerProvider,
      Provider<AnalyticsManager> analyticsProvider) {
    return new AppModule_ProvidesDrawerMenuManagerFactory(module, applicationProvider, policyProvider, sessionManagerProvider, prefManagerProvider, schedulerProvider, analyticsProvider);
  }

  public static DrawerMenuManager providesDrawerMenuManager(AppModule module,
      Application application, PolicyManager policyManager, SessionManager sessionManager,
      SharedPrefManager prefManager, RxScheduler scheduler, AnalyticsManager analyticsManager) {
    DrawerMenuManager drawerMenuManager = module.providesDrawerMenuManager(application, policyManager, sessionManager, prefManager, scheduler, analyticsManager);
    // A null from the module method becomes a NullPointerException here rather than reaching the
    // caller.
    Preconditions.checkNotNullFromProvides(drawerMenuManager);
    return drawerMenuManager;
  }
}

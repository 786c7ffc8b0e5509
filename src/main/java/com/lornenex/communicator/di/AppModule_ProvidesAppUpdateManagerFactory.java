/*
 * Supplies an AppUpdateManager, which takes the widest set of inputs in this group: Application,
 * Session, NetworkManager, SharedPrefManager, RxScheduler, AnalyticsManager, ApiConfig and an Otto
 * Bus. Each input is held as a provider and resolved only when get() runs. All eight values are
 * then passed by position to AppModule.providesAppUpdateManager. Direct callers with ready
 * instances can use the static method and skip the providers entirely. A null from the module
 * becomes a NullPointerException.
 */
package com.lornenex.communicator.di;

import android.app.Application;

import com.lornenex.communicator.auth.Session;
import com.lornenex.communicator.config.ApiConfig;
import com.lornenex.communicator.config.AppUpdateManager;
import com.lornenex.communicator.config.SharedPrefManager;
import com.lornenex.communicator.service.analytics.AnalyticsManager;
import com.lornenex.core.connectivity.NetworkManager;
import com.lornenex.core.utility.RxScheduler;
import com.squareup.otto.Bus;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesAppUpdateManagerFactory implements Provider<AppUpdateManager> {
  private final AppModule module;

  private final Provider<Application> appProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<NetworkManager> networkProvider;

  private final Provider<SharedPrefManager> prefManagerProvider;

  private final Provider<RxScheduler> schedulerProvider;

  private final Provider<AnalyticsManager> analyticsProvider;

  private final Provider<ApiConfig> apiConfigProvider;

  /**
   * This is the plain com.squareup.otto.Bus, unlike the MainThreadBus taken by the alert and cache
   * factories, so it resolves through a separate binding.
   */
  private final Provider<Bus> busProvider;

  public AppModule_ProvidesAppUpdateManagerFactory(AppModule module,
      Provider<Application> appProvider, Provider<Session> sessionProvider,
      Provider<NetworkManager> networkProvider, Provider<SharedPrefManager> prefManagerProvider,
      Provider<RxScheduler> schedulerProvider, Provider<AnalyticsManager> analyticsProvider,
      Provider<ApiConfig> apiConfigProvider, Provider<Bus> busProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.sessionProvider = sessionProvider;
    this.networkProvider = networkProvider;
    this.prefManagerProvider = prefManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.analyticsProvider = analyticsProvider;
    this.apiConfigProvider = apiConfigProvider;
    this.busProvider = busProvider;
  }

  @Override
  public AppUpdateManager get() {
    // Nine values cross this call, eight from providers plus the module. Each provider runs once
    // per get(), left to right, and nothing is reused between calls in this class.
    return providesAppUpdateManager(module, appProvider.get(), sessionProvider.get(),
        networkProvider.get(), prefManagerProvider.get(), schedulerProvider.get(),
        analyticsProvider.get(), apiConfigProvider.get(), busProvider.get());
  }

  public static AppModule_ProvidesAppUpdateManagerFactory create(AppModule module,
      Provider<Application> appProvider, Provider<Session> sessionProvider,
      Provider<NetworkManager> networkProvider, Provider<SharedPrefManager> prefManagerProvider,
      Provider<RxScheduler> schedulerProvider, Provider<AnalyticsManager> analyticsProvider,
      Provider<ApiConfig> apiConfigProvider, Provider<Bus> busProvider) {
    // Arguments keep the constructor's order. Each parameter is a provider of a different generic
    // type, so a swapped pair fails to compile rather than silently misrouting a dependency.
    return new AppModule_ProvidesAppUpdateManagerFactory(module, appProvider, sessionProvider,
        networkProvider, prefManagerProvider, schedulerProvider, analyticsProvider,
        apiConfigProvider, busProvider);
  }

  public static AppUpdateManager providesAppUpdateManager(AppModule module, Application app,
      Session session, NetworkManager network, SharedPrefManager prefManager,
      RxScheduler scheduler, AnalyticsManager analytics, ApiConfig apiConfig, Bus bus) {
    // Parameters map by position to the module method, from app through bus.
    return Preconditions.checkNotNullFromProvides(module.providesAppUpdateManager(app, session,
        network, prefManager, scheduler, analytics, apiConfig, bus));
  }
}

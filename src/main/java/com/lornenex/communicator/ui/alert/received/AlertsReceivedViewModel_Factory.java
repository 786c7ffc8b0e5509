/*
 * Builds AlertsReceivedViewModel instances for Dagger from eight providers. The constructor and
 * create only keep the providers. get resolves each one in the order of the view model's
 * constructor parameters and passes the results to newInstance, which calls that constructor.
 * Because newInstance is public and static, code that already holds the eight values can build the
 * view model without providers.
 */
package com.lornenex.communicator.ui.alert.received;

import android.app.Application;

import com.lornenex.communicator.config.AppConfig;
import com.lornenex.communicator.config.SharedPrefManager;
import com.lornenex.communicator.data.AlertsDataSource;
import com.lornenex.communicator.service.alert.AlertManager;
import com.lornenex.communicator.service.analytics.AnalyticsManager;
import com.lornenex.core.utility.RxScheduler;
import com.squareup.otto.Bus;

import dagger.internal.Provider;

public final class AlertsReceivedViewModel_Factory implements Provider<AlertsReceivedViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<RxScheduler> schedulerProvider;

  private final Provider<AnalyticsManager> analyticsProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<SharedPrefManager> prefManagerProvider;

  private final Provider<AlertsDataSource> dataSourceProvider;

  private final Provider<AlertManager> alertManagerProvider;

  private final Provider<Bus> busProvider;

  /**
   * A null provider is not rejected here; it fails only later, with a NullPointerException, when
   * get dereferences it.
   */
  public AlertsReceivedViewModel_Factory(Provider<Application> applicationProvider,
      Provider<RxScheduler> schedulerProvider, Provider<AnalyticsManager> analyticsProvider,
      Provider<AppConfig> appConfigProvider, Provider<SharedPrefManager> prefManagerProvider,
      Provider<AlertsDataSource> dataSourceProvider, Provider<AlertManager> alertManagerProvider,
      Provider<Bus> busProvider) {
    this.applicationProvider = applicationProvider;
    this.schedulerProvider = schedulerProvider;
    this.analyticsProvider = analyticsProvider;
    this.appConfigProvider = appConfigProvider;
    this.prefManagerProvider = prefManagerProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.alertManagerProvider = alertManagerProvider;
    this.busProvider = busProvider;
  }

  /**
   * Every call ends in a new constructor call through newInstance, so each get yields a distinct
   * view model.
   */
  @Override
  public AlertsReceivedViewModel get() {
    // Adding a view model constructor parameter means updating the fields, both argument lists and
    // this call together, keeping the same order throughout.
    return newInstance(applicationProvider.get(), schedulerProvider.get(), analyticsProvider.get(), appConfigProvider.get(), prefManagerProvider.get(), dataSourceProvider.get(), alertManagerProvider.get(), busProvider.get());
  }

  public static AlertsReceivedViewModel_Factory create(
      Provider<Application> applicationProvider, Provider<RxScheduler> schedulerProvider,
      Provider<AnalyticsManager> analyticsProvider, Provider<AppConfig> appConfigProvider,
      Provider<SharedPrefManager> prefManagerProvider,
      Provider<AlertsDataSource> dataSourceProvider,
      Provider<AlertManager> alertManagerProvider, Provider<Bus> busProvider) {
    return new AlertsReceivedViewModel_Factory(applicationProvider, schedulerProvider, analyticsProvider, appConfigProvider, prefManagerProvider, dataSourceProvider, alertManagerProvider, busProvider);
  }

  /**
   * Performs no checks of its own, so null arguments reach the view model constructor unchanged.
   */
  public static AlertsReceivedViewModel newInstance(Application application,
      RxScheduler scheduler, AnalyticsManager analyticsManager, AppConfig appConfig,
      SharedPrefManager prefManager, AlertsDataSource dataSource, AlertManager alertManager,
      Bus bus) {
    return new AlertsReceivedViewModel(application, scheduler, analyticsManager, appConfig, prefManager, dataSource, alertManager, bus);
  }
}

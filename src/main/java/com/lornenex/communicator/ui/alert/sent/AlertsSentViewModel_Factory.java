/*
 * Supplies AlertsSentViewModel objects: get resolves five providers (application, scheduler,
 * analytics, preferences, data source) and passes the values to newInstance, which always
 * constructs a new ViewModel. The providers are only stored when the factory is built, so no
 * dependency is resolved until get is called. Each get call resolves all five again.
 */
package com.lornenex.communicator.ui.alert.sent;

import android.app.Application;

import com.lornenex.communicator.config.SharedPrefManager;
import com.lornenex.communicator.data.AlertsDataSource;
import com.lornenex.communicator.service.analytics.AnalyticsManager;
import com.lornenex.core.utility.RxScheduler;

import dagger.internal.Provider;

public final class AlertsSentViewModel_Factory implements Provider<AlertsSentViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<RxScheduler> schedulerProvider;

  private final Provider<AnalyticsManager> analyticsProvider;

  private final Provider<SharedPrefManager> prefManagerProvider;

  private final Provider<AlertsDataSource> dataSourceProvider;

  public AlertsSentViewModel_Factory(Provider<Application> applicationProvider,
      Provider<RxScheduler> schedulerProvider, Provider<AnalyticsManager> analyticsProvider,
      Provider<SharedPrefManager> prefManagerProvider,
      Provider<AlertsDataSource> dataSourceProvider) {
    this.applicationProvider = applicationProvider;
    this.schedulerProvider = schedulerProvider;
    this.analyticsProvider = analyticsProvider;
    this.prefManagerProvider = prefManagerProvider;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public AlertsSentViewModel get() {
    // Arguments follow the ViewModel constructor's order. Each parameter has a distinct type, so a
    // misordered argument fails to compile rather than passing the wrong object.
    return newInstance(applicationProvider.get(), schedulerProvider.get(), analyticsProvider.get(), prefManagerProvider.get(), dataSourceProvider.get());
  }

  /**
   * Same as the constructor: it stores the five providers without calling any of them.
   */
  public static AlertsSentViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<RxScheduler> schedulerProvider, Provider<AnalyticsManager> analyticsProvider,
      Provider<SharedPrefManager> prefManagerProvider,
      Provider<AlertsDataSource> dataSourceProvider) {
    return new AlertsSentViewModel_Factory(applicationProvider, schedulerProvider, analyticsProvider, prefManagerProvider, dataSourceProvider);
  }

  /**
   * Takes already-resolved dependencies, so callers can build the ViewModel without any providers;
   * each call returns a new object.
   */
  public static AlertsSentViewModel newInstance(Application application, RxScheduler scheduler,
      AnalyticsManager analyticsManager, SharedPrefManager prefManager,
      AlertsDataSource dataSource) {
    return new AlertsSentViewModel(application, scheduler, analyticsManager, prefManager, dataSource);
  }
}

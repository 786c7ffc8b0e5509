/*
 * Creates the ViewModel nested in AlertGeoFencesActivity from five providers: application, Rx
 * scheduler, analytics, alerts data source and alert manager. get resolves them in constructor
 * order and builds a new view model on every call. create wraps the providers, and newInstance
 * takes resolved values directly.
 */
package com.lornenex.communicator.ui.alert;

import android.app.Application;

import com.lornenex.communicator.data.AlertsDataSource;
import com.lornenex.communicator.service.alert.AlertManager;
import com.lornenex.communicator.service.analytics.AnalyticsManager;
import com.lornenex.core.utility.RxScheduler;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AlertGeoFencesActivity_ViewModel_Factory implements Provider<AlertGeoFencesActivity.ViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<RxScheduler> schedulerProvider;

  private final Provider<AnalyticsManager> analyticsProvider;

  // AlertDetailsViewModel_Factory receives the same AlertsDataSource type; whether the two view
  // models share one instance depends on the binding that supplies this provider.
  private final Provider<AlertsDataSource> dataSourceProvider;

  private final Provider<AlertManager> alertManagerProvider;

  public AlertGeoFencesActivity_ViewModel_Factory(Provider<Application> applicationProvider,
      Provider<RxScheduler> schedulerProvider, Provider<AnalyticsManager> analyticsProvider,
      Provider<AlertsDataSource> dataSourceProvider,
      Provider<AlertManager> alertManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.schedulerProvider = schedulerProvider;
    this.analyticsProvider = analyticsProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.alertManagerProvider = alertManagerProvider;
  }

  @Override
  public AlertGeoFencesActivity.ViewModel get() {
    // A provider that throws stops construction, and its exception reaches the caller of get.
    return newInstance(applicationProvider.get(), schedulerProvider.get(), analyticsProvider.get(), dataSourceProvider.get(), alertManagerProvider.get());
  }

  public static AlertGeoFencesActivity_ViewModel_Factory create(
      Provider<Application> applicationProvider, Provider<RxScheduler> schedulerProvider,
      Provider<AnalyticsManager> analyticsProvider, Provider<AlertsDataSource> dataSourceProvider,
      Provider<AlertManager> alertManagerProvider) {
    return new AlertGeoFencesActivity_ViewModel_Factory(applicationProvider, schedulerProvider, analyticsProvider, dataSourceProvider, alertManagerProvider);
  }

  public static AlertGeoFencesActivity.ViewModel newInstance(Application application,
      RxScheduler scheduler, AnalyticsManager analyticsManager, AlertsDataSource dataSource,
      AlertManager alertManager) {
    return new AlertGeoFencesActivity.ViewModel(application, scheduler, analyticsManager, dataSource, alertManager);
  }
}

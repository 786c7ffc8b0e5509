/*
 * Builds AlertSentRecipientsViewModel instances for Dagger from providers of the application,
 * scheduler, analytics manager and alerts data source. get resolves the four in constructor order
 * and hands them to newInstance. create and the constructor only store the providers.
 */
package com.lornenex.communicator.ui.alert.recipients;

import android.app.Application;

import com.lornenex.communicator.data.AlertsDataSource;
import com.lornenex.communicator.service.analytics.AnalyticsManager;
import com.lornenex.core.utility.RxScheduler;

import dagger.internal.Provider;

public final class AlertSentRecipientsViewModel_Factory implements Provider<AlertSentRecipientsViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<RxScheduler> schedulerProvider;

  private final Provider<AnalyticsManager> analyticsProvider;

  private final Provider<AlertsDataSource> dataSourceProvider;

  /**
   * Providers are held unresolved, so nothing is fetched until get runs.
   */
  public AlertSentRecipientsViewModel_Factory(Provider<Application> applicationProvider,
      Provider<RxScheduler> schedulerProvider, Provider<AnalyticsManager> analyticsProvider,
      Provider<AlertsDataSource> dataSourceProvider) {
    this.applicationProvider = applicationProvider;
    this.schedulerProvider = schedulerProvider;
    this.analyticsProvider = analyticsProvider;
    this.dataSourceProvider = dataSourceProvider;
  }

  /**
   * Each call reaches a new constructor call, so view models are never shared between get calls
   * made on this factory.
   */
  @Override
  public AlertSentRecipientsViewModel get() {
    return newInstance(applicationProvider.get(), schedulerProvider.get(), analyticsProvider.get(), dataSourceProvider.get());
  }

  public static AlertSentRecipientsViewModel_Factory create(
      Provider<Application> applicationProvider, Provider<RxScheduler> schedulerProvider,
      Provider<AnalyticsManager> analyticsProvider,
      Provider<AlertsDataSource> dataSourceProvider) {
    return new AlertSentRecipientsViewModel_Factory(applicationProvider, schedulerProvider, analyticsProvider, dataSourceProvider);
  }

  /**
   * Lets callers that already hold the four values build the view model directly; no argument is
   * checked.
   */
  public static AlertSentRecipientsViewModel newInstance(Application application,
      RxScheduler scheduler, AnalyticsManager analyticsManager, AlertsDataSource dataSource) {
    return new AlertSentRecipientsViewModel(application, scheduler, analyticsManager, dataSource);
  }
}

/*
 * Produces PollResultResponsesViewModel objects from four providers captured at construction. get
 * takes one value from each provider (application, scheduler, analytics manager, data source) and
 * passes them in that order to the static newInstance, which calls the view model's constructor.
 * create is a static shortcut for the constructor, so the factory can be supplied wherever a
 * Provider of this view model is needed.
 */
package com.lornenex.communicator.ui.poll;

import android.app.Application;

import com.lornenex.communicator.data.AlertsDataSource;
import com.lornenex.communicator.service.analytics.AnalyticsManager;
import com.lornenex.core.utility.RxScheduler;

import dagger.internal.Provider;

public final class PollResultResponsesViewModel_Factory implements Provider<PollResultResponsesViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<RxScheduler> schedulerProvider;

  private final Provider<AnalyticsManager> analyticsProvider;

  private final Provider<AlertsDataSource> dataSourceProvider;

  public PollResultResponsesViewModel_Factory(Provider<Application> applicationProvider,
      Provider<RxScheduler> schedulerProvider, Provider<AnalyticsManager> analyticsProvider,
      Provider<AlertsDataSource> dataSourceProvider) {
    // The providers are only stored, without a null check; each is first called inside get.
    this.applicationProvider = applicationProvider;
    this.schedulerProvider = schedulerProvider;
    this.analyticsProvider = analyticsProvider;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public PollResultResponsesViewModel get() {
    // Every call builds a separate view model; whether its dependencies are shared depends on what
    // the providers return.
    return newInstance(applicationProvider.get(), schedulerProvider.get(), analyticsProvider.get(), dataSourceProvider.get());
  }

  public static PollResultResponsesViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<RxScheduler> schedulerProvider, Provider<AnalyticsManager> analyticsProvider,
      Provider<AlertsDataSource> dataSourceProvider) {
    return new PollResultResponsesViewModel_Factory(applicationProvider, schedulerProvider, analyticsProvider, dataSourceProvider);
  }

  /**
   * Builds the view model from values already in hand, skipping the providers; the parameter order
   * mirrors the constructor.
   */
  public static PollResultResponsesViewModel newInstance(Application application,
      RxScheduler scheduler, AnalyticsManager analyticsManager, AlertsDataSource dataSource) {
    return new PollResultResponsesViewModel(application, scheduler, analyticsManager, dataSource);
  }
}

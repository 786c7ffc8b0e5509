/*
 * Makes IncidentDetailsTasklistsFragment.ViewModel instances from the application, a scheduler,
 * analytics, the task lists data source and an event bus. Each get() resolves the five providers
 * and passes them through newInstance to the nested ViewModel's constructor, giving a new
 * ViewModel per call. Its dependencies are the same as those of the tasks fragment's factory in
 * this package.
 */
package com.lornenex.communicator.ui.incident.events.details;

import android.app.Application;

import com.lornenex.communicator.data.TasklistsDataSource;
import com.lornenex.communicator.service.analytics.AnalyticsManager;
import com.lornenex.core.utility.RxScheduler;
import com.squareup.otto.Bus;

import dagger.internal.Provider;

public final class IncidentDetailsTasklistsFragment_ViewModel_Factory implements Provider<IncidentDetailsTasklistsFragment.ViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<RxScheduler> schedulerProvider;

  private final Provider<AnalyticsManager> analyticsProvider;

  private final Provider<TasklistsDataSource> dataSourceProvider;

  private final Provider<Bus> busProvider;

  /**
   * Stores the providers unchanged; none is called here, so a null provider only fails on get().
   */
  public IncidentDetailsTasklistsFragment_ViewModel_Factory(
      Provider<Application> applicationProvider, Provider<RxScheduler> schedulerProvider,
      Provider<AnalyticsManager> analyticsProvider,
      Provider<TasklistsDataSource> dataSourceProvider, Provider<Bus> busProvider) {
    this.applicationProvider = applicationProvider;
    this.schedulerProvider = schedulerProvider;
    this.analyticsProvider = analyticsProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.busProvider = busProvider;
  }

  @Override
  public IncidentDetailsTasklistsFragment.ViewModel get() {
    // Every provider is asked again on each call; whether the bus is shared between ViewModels is
    // decided by its binding.
    return newInstance(applicationProvider.get(), schedulerProvider.get(), analyticsProvider.get(), dataSourceProvider.get(), busProvider.get());
  }

  public static IncidentDetailsTasklistsFragment_ViewModel_Factory create(
      Provider<Application> applicationProvider, Provider<RxScheduler> schedulerProvider,
      Provider<AnalyticsManager> analyticsProvider,
      Provider<TasklistsDataSource> dataSourceProvider, Provider<Bus> busProvider) {
    return new IncidentDetailsTasklistsFragment_ViewModel_Factory(applicationProvider, schedulerProvider, analyticsProvider, dataSourceProvider, busProvider);
  }

  /**
   * Builds the ViewModel from values the caller already holds, with no providers involved.
   */
  public static IncidentDetailsTasklistsFragment.ViewModel newInstance(Application application,
      RxScheduler scheduler, AnalyticsManager analyticsManager, TasklistsDataSource dataSource,
      Bus bus) {
    return new IncidentDetailsTasklistsFragment.ViewModel(application, scheduler, analyticsManager, dataSource, bus);
  }
}

/*
 * Produces IncidentDetailsTasksFragment.ViewModel instances. On every get() it resolves the
 * application, a scheduler, analytics, the task lists data source and an event bus from their
 * providers, and passes them through newInstance to the nested ViewModel constructor. No instance
 * is kept, so repeated get() calls give separate ViewModels.
 */
package com.lornenex.communicator.ui.incident.events.details;

import android.app.Application;

import com.lornenex.communicator.data.TasklistsDataSource;
import com.lornenex.communicator.service.analytics.AnalyticsManager;
import com.lornenex.core.utility.RxScheduler;
import com.squareup.otto.Bus;

import dagger.internal.Provider;

public final class IncidentDetailsTasksFragment_ViewModel_Factory implements Provider<IncidentDetailsTasksFragment.ViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<RxScheduler> schedulerProvider;

  private final Provider<AnalyticsManager> analyticsProvider;

  private final Provider<TasklistsDataSource> dataSourceProvider;

  private final Provider<Bus> busProvider;

  /**
   * Only records the providers, so building the factory resolves nothing, and a null provider is
   * noticed only on get().
   */
  public IncidentDetailsTasksFragment_ViewModel_Factory(Provider<Application> applicationProvider,
      Provider<RxScheduler> schedulerProvider, Provider<AnalyticsManager> analyticsProvider,
      Provider<TasklistsDataSource> dataSourceProvider, Provider<Bus> busProvider) {
    this.applicationProvider = applicationProvider;
    this.schedulerProvider = schedulerProvider;
    this.analyticsProvider = analyticsProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.busProvider = busProvider;
  }

  @Override
  public IncidentDetailsTasksFragment.ViewModel get() {
    // The five values are fetched in constructor order; sharing of the data source or bus across
    // calls depends on each provider's binding.
    return newInstance(applicationProvider.get(), schedulerProvider.get(), analyticsProvider.get(), dataSourceProvider.get(), busProvider.get());
  }

  public static IncidentDetailsTasksFragment_ViewModel_Factory create(
      Provider<Application> applicationProvider, Provider<RxScheduler> schedulerProvider,
      Provider<AnalyticsManager> analyticsProvider,
      Provider<TasklistsDataSource> dataSourceProvider, Provider<Bus> busProvider) {
    return new IncidentDetailsTasksFragment_ViewModel_Factory(applicationProvider, schedulerProvider, analyticsProvider, dataSourceProvider, busProvider);
  }

  /**
   * Lets a caller with resolved values build the ViewModel without any provider.
   */
  public static IncidentDetailsTasksFragment.ViewModel newInstance(Application application,
      RxScheduler scheduler, AnalyticsManager analyticsManager, TasklistsDataSource dataSource,
      Bus bus) {
    return new IncidentDetailsTasksFragment.ViewModel(application, scheduler, analyticsManager, dataSource, bus);
  }
}

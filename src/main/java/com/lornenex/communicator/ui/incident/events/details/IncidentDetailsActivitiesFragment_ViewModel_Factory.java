/*
 * Produces IncidentDetailsActivitiesFragment.ViewModel instances from the application, a
 * scheduler, analytics, the incidents data source and an event bus. get() resolves each of the
 * five providers once and passes the values to newInstance, which calls the nested ViewModel's
 * constructor. As a result, each get() gives a new ViewModel.
 */
package com.lornenex.communicator.ui.incident.events.details;

import android.app.Application;

import com.lornenex.communicator.data.IncidentsV2DataSource;
import com.lornenex.communicator.service.analytics.AnalyticsManager;
import com.lornenex.core.utility.RxScheduler;
import com.squareup.otto.Bus;

import dagger.internal.Provider;

public final class IncidentDetailsActivitiesFragment_ViewModel_Factory implements Provider<IncidentDetailsActivitiesFragment.ViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<RxScheduler> schedulerProvider;

  private final Provider<AnalyticsManager> analyticsProvider;

  private final Provider<IncidentsV2DataSource> dataSourceProvider;

  private final Provider<Bus> busProvider;

  /**
   * Holds the providers without calling them, so a null provider goes unnoticed until get().
   */
  public IncidentDetailsActivitiesFragment_ViewModel_Factory(
      Provider<Application> applicationProvider, Provider<RxScheduler> schedulerProvider,
      Provider<AnalyticsManager> analyticsProvider,
      Provider<IncidentsV2DataSource> dataSourceProvider, Provider<Bus> busProvider) {
    this.applicationProvider = applicationProvider;
    this.schedulerProvider = schedulerProvider;
    this.analyticsProvider = analyticsProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.busProvider = busProvider;
  }

  @Override
  public IncidentDetailsActivitiesFragment.ViewModel get() {
    // Each call asks every provider again. Whether the bus or data source is the same object
    // across ViewModels depends on each provider's binding, not on this code.
    return newInstance(applicationProvider.get(), schedulerProvider.get(), analyticsProvider.get(), dataSourceProvider.get(), busProvider.get());
  }

  public static IncidentDetailsActivitiesFragment_ViewModel_Factory create(
      Provider<Application> applicationProvider, Provider<RxScheduler> schedulerProvider,
      Provider<AnalyticsManager> analyticsProvider,
      Provider<IncidentsV2DataSource> dataSourceProvider, Provider<Bus> busProvider) {
    return new IncidentDetailsActivitiesFragment_ViewModel_Factory(applicationProvider, schedulerProvider, analyticsProvider, dataSourceProvider, busProvider);
  }

  /**
   * Accepts resolved values directly, so the nested ViewModel can be built without this factory;
   * its parameters must stay in the constructor's order.
   */
  public static IncidentDetailsActivitiesFragment.ViewModel newInstance(Application application,
      RxScheduler scheduler, AnalyticsManager analyticsManager, IncidentsV2DataSource dataSource,
      Bus bus) {
    return new IncidentDetailsActivitiesFragment.ViewModel(application, scheduler, analyticsManager, dataSource, bus);
  }
}

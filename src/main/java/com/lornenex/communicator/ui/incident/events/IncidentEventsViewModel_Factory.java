/*
 * Creates IncidentEventsViewModel objects from six dependencies: the application, a scheduler,
 * analytics, the incidents data source, the policy manager and an event bus. Each get() pulls one
 * value from every provider and hands them to newInstance, which passes them straight to the
 * ViewModel constructor, so every call returns a new ViewModel. create builds the factory from the
 * same six providers.
 */
package com.lornenex.communicator.ui.incident.events;

import android.app.Application;

import com.lornenex.communicator.data.IncidentsV2DataSource;
import com.lornenex.communicator.security.PolicyManager;
import com.lornenex.communicator.service.analytics.AnalyticsManager;
import com.lornenex.core.utility.RxScheduler;
import com.squareup.otto.Bus;

import dagger.internal.Provider;

public final class IncidentEventsViewModel_Factory implements Provider<IncidentEventsViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<RxScheduler> schedulerProvider;

  private final Provider<AnalyticsManager> analyticsProvider;

  private final Provider<IncidentsV2DataSource> dataSourceProvider;

  private final Provider<PolicyManager> policyProvider;

  private final Provider<Bus> busProvider;

  /**
   * Stores the providers only; nothing is resolved until get(), so building the factory creates no
   * dependency.
   */
  public IncidentEventsViewModel_Factory(Provider<Application> applicationProvider,
      Provider<RxScheduler> schedulerProvider, Provider<AnalyticsManager> analyticsProvider,
      Provider<IncidentsV2DataSource> dataSourceProvider,
      Provider<PolicyManager> policyProvider, Provider<Bus> busProvider) {
    this.applicationProvider = applicationProvider;
    this.schedulerProvider = schedulerProvider;
    this.analyticsProvider = analyticsProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.policyProvider = policyProvider;
    this.busProvider = busProvider;
  }

  @Override
  public IncidentEventsViewModel get() {
    // Argument order follows newInstance's parameters. Since all six types differ, a wrong order
    // fails to compile rather than mixing values.
    return newInstance(applicationProvider.get(), schedulerProvider.get(), analyticsProvider.get(), dataSourceProvider.get(), policyProvider.get(), busProvider.get());
  }

  public static IncidentEventsViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<RxScheduler> schedulerProvider, Provider<AnalyticsManager> analyticsProvider,
      Provider<IncidentsV2DataSource> dataSourceProvider,
      Provider<PolicyManager> policyProvider, Provider<Bus> busProvider) {
    return new IncidentEventsViewModel_Factory(applicationProvider, schedulerProvider, analyticsProvider, dataSourceProvider, policyProvider, busProvider);
  }

  /**
   * Usable without providers when all six values are already at hand, as when building the
   * ViewModel by hand.
   */
  public static IncidentEventsViewModel newInstance(Application application, RxScheduler scheduler,
      AnalyticsManager analyticsManager, IncidentsV2DataSource dataSource,
      PolicyManager policyManager, Bus bus) {
    return new IncidentEventsViewModel(application, scheduler, analyticsManager, dataSource, policyManager, bus);
  }
}

/*
 * Creates IncidentDetailsViewModel objects from the application, a scheduler, analytics, the
 * incidents data source and the policy manager. get() resolves each provider once and passes the
 * values through newInstance to the ViewModel constructor, returning a new ViewModel every time.
 * create is a static way to build the factory from the same five providers.
 */
package com.lornenex.communicator.ui.incident.events.details;

import android.app.Application;

import com.lornenex.communicator.data.IncidentsV2DataSource;
import com.lornenex.communicator.security.PolicyManager;
import com.lornenex.communicator.service.analytics.AnalyticsManager;
import com.lornenex.core.utility.RxScheduler;

import dagger.internal.Provider;

public final class IncidentDetailsViewModel_Factory implements Provider<IncidentDetailsViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<RxScheduler> schedulerProvider;

  private final Provider<AnalyticsManager> analyticsProvider;

  private final Provider<IncidentsV2DataSource> dataSourceProvider;

  private final Provider<PolicyManager> policyProvider;

  /**
   * Holds the providers unresolved; none is checked for null, so a null one fails on the first
   * get().
   */
  public IncidentDetailsViewModel_Factory(Provider<Application> applicationProvider,
      Provider<RxScheduler> schedulerProvider, Provider<AnalyticsManager> analyticsProvider,
      Provider<IncidentsV2DataSource> dataSourceProvider,
      Provider<PolicyManager> policyProvider) {
    this.applicationProvider = applicationProvider;
    this.schedulerProvider = schedulerProvider;
    this.analyticsProvider = analyticsProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.policyProvider = policyProvider;
  }

  @Override
  public IncidentDetailsViewModel get() {
    // Each call asks all five providers again, and whether the policy manager or data source is
    // shared depends on its binding.
    return newInstance(applicationProvider.get(), schedulerProvider.get(), analyticsProvider.get(), dataSourceProvider.get(), policyProvider.get());
  }

  public static IncidentDetailsViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<RxScheduler> schedulerProvider, Provider<AnalyticsManager> analyticsProvider,
      Provider<IncidentsV2DataSource> dataSourceProvider,
      Provider<PolicyManager> policyProvider) {
    return new IncidentDetailsViewModel_Factory(applicationProvider, schedulerProvider, analyticsProvider, dataSourceProvider, policyProvider);
  }

  /**
   * Takes resolved values in the ViewModel constructor's order, so the ViewModel can be built
   * without providers.
   */
  public static IncidentDetailsViewModel newInstance(Application application, RxScheduler scheduler,
      AnalyticsManager analyticsManager, IncidentsV2DataSource dataSource,
      PolicyManager policyManager) {
    return new IncidentDetailsViewModel(application, scheduler, analyticsManager, dataSource, policyManager);
  }
}

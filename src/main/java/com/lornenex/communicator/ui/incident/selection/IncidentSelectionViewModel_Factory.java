/*
 * Builds IncidentSelectionViewModel objects from five providers: the application, an Rx scheduler,
 * analytics, the version-two incident data source and the policy manager. The providers are
 * captured once, by the constructor or by create, and nothing else is stored. Each call to get
 * reads one value from every provider and passes the results to newInstance. newInstance can also
 * be called directly with ready-made dependencies, which skips the providers entirely.
 */
package com.lornenex.communicator.ui.incident.selection;

import android.app.Application;

import com.lornenex.communicator.data.IncidentsV2DataSource;
import com.lornenex.communicator.security.PolicyManager;
import com.lornenex.communicator.service.analytics.AnalyticsManager;
import com.lornenex.core.utility.RxScheduler;

import dagger.internal.Provider;

public final class IncidentSelectionViewModel_Factory implements Provider<IncidentSelectionViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<RxScheduler> schedulerProvider;

  private final Provider<AnalyticsManager> analyticsProvider;

  private final Provider<IncidentsV2DataSource> dataSourceProvider;

  private final Provider<PolicyManager> policyProvider;

  public IncidentSelectionViewModel_Factory(Provider<Application> applicationProvider,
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
  public IncidentSelectionViewModel get() {
    // Provider values are read in the same order as the view model constructor's parameters, and
    // the constructor runs once per get, so every call returns a separate view model object.
    return newInstance(applicationProvider.get(), schedulerProvider.get(), analyticsProvider.get(), dataSourceProvider.get(), policyProvider.get());
  }

  public static IncidentSelectionViewModel_Factory create(
      Provider<Application> applicationProvider, Provider<RxScheduler> schedulerProvider,
      Provider<AnalyticsManager> analyticsProvider,
      Provider<IncidentsV2DataSource> dataSourceProvider,
      Provider<PolicyManager> policyProvider) {
    return new IncidentSelectionViewModel_Factory(applicationProvider, schedulerProvider, analyticsProvider, dataSourceProvider, policyProvider);
  }

  /**
   * Thin wrapper over the constructor so the argument list is kept in one place.
   */
  public static IncidentSelectionViewModel newInstance(Application application,
      RxScheduler scheduler, AnalyticsManager analyticsManager, IncidentsV2DataSource dataSource,
      PolicyManager policyManager) {
    return new IncidentSelectionViewModel(application, scheduler, analyticsManager, dataSource, policyManager);
  }
}

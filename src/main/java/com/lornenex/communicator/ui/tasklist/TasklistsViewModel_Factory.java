/*
 * Builds TasklistsViewModel instances from five Dagger providers: the application, Rx scheduler,
 * analytics manager, task-list data source and policy manager. Each get call draws one value from
 * every provider and passes them, in constructor order, to newInstance. Each get therefore yields
 * a new view model, while whether its dependencies are shared depends on how each provider is
 * bound.
 */
package com.lornenex.communicator.ui.tasklist;

import android.app.Application;

import com.lornenex.communicator.data.TasklistsDataSource;
import com.lornenex.communicator.security.PolicyManager;
import com.lornenex.communicator.service.analytics.AnalyticsManager;
import com.lornenex.core.utility.RxScheduler;

import dagger.internal.Provider;

public final class TasklistsViewModel_Factory implements Provider<TasklistsViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<RxScheduler> schedulerProvider;

  private final Provider<AnalyticsManager> analyticsProvider;

  private final Provider<TasklistsDataSource> dataSourceProvider;

  private final Provider<PolicyManager> policyProvider;

  public TasklistsViewModel_Factory(Provider<Application> applicationProvider,
      Provider<RxScheduler> schedulerProvider, Provider<AnalyticsManager> analyticsProvider,
      Provider<TasklistsDataSource> dataSourceProvider, Provider<PolicyManager> policyProvider) {
    this.applicationProvider = applicationProvider;
    this.schedulerProvider = schedulerProvider;
    this.analyticsProvider = analyticsProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.policyProvider = policyProvider;
  }

  @Override
  public TasklistsViewModel get() {
    // Arguments are resolved left to right, so the application provider is queried first. If any
    // get throws, no view model is created and the providers after it are not called.
    return newInstance(applicationProvider.get(), schedulerProvider.get(), analyticsProvider.get(), dataSourceProvider.get(), policyProvider.get());
  }

  public static TasklistsViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<RxScheduler> schedulerProvider, Provider<AnalyticsManager> analyticsProvider,
      Provider<TasklistsDataSource> dataSourceProvider, Provider<PolicyManager> policyProvider) {
    return new TasklistsViewModel_Factory(applicationProvider, schedulerProvider, analyticsProvider, dataSourceProvider, policyProvider);
  }

  /**
   * Direct construction path that needs no providers, for callers that already hold all five
   * dependencies. Arguments reach the constructor unchecked.
   */
  public static TasklistsViewModel newInstance(Application application, RxScheduler scheduler,
      AnalyticsManager analyticsManager, TasklistsDataSource dataSource,
      PolicyManager policyManager) {
    return new TasklistsViewModel(application, scheduler, analyticsManager, dataSource, policyManager);
  }
}

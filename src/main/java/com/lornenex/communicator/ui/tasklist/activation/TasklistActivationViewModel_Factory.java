/*
 * Creates TasklistActivationViewModel instances from five Dagger providers: the application, Rx
 * scheduler, analytics manager, task-list data source and policy manager. This is the same
 * dependency set TasklistsViewModel_Factory uses. Every get call draws values from all five
 * providers and builds a new view model through newInstance. Whether those dependencies are shared
 * between view models is decided by each provider's binding, not here.
 */
package com.lornenex.communicator.ui.tasklist.activation;

import android.app.Application;

import com.lornenex.communicator.data.TasklistsDataSource;
import com.lornenex.communicator.security.PolicyManager;
import com.lornenex.communicator.service.analytics.AnalyticsManager;
import com.lornenex.core.utility.RxScheduler;

import dagger.internal.Provider;

public final class TasklistActivationViewModel_Factory implements Provider<TasklistActivationViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<RxScheduler> schedulerProvider;

  private final Provider<AnalyticsManager> analyticsProvider;

  private final Provider<TasklistsDataSource> dataSourceProvider;

  private final Provider<PolicyManager> policyProvider;

  public TasklistActivationViewModel_Factory(Provider<Application> applicationProvider,
      Provider<RxScheduler> schedulerProvider, Provider<AnalyticsManager> analyticsProvider,
      Provider<TasklistsDataSource> dataSourceProvider, Provider<PolicyManager> policyProvider) {
    this.applicationProvider = applicationProvider;
    this.schedulerProvider = schedulerProvider;
    this.analyticsProvider = analyticsProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.policyProvider = policyProvider;
  }

  @Override
  public TasklistActivationViewModel get() {
    // Providers are queried left to right, in constructor order. An exception from any of them
    // ends the call before the view model exists, and the later providers are not called.
    return newInstance(applicationProvider.get(), schedulerProvider.get(), analyticsProvider.get(), dataSourceProvider.get(), policyProvider.get());
  }

  public static TasklistActivationViewModel_Factory create(
      Provider<Application> applicationProvider, Provider<RxScheduler> schedulerProvider,
      Provider<AnalyticsManager> analyticsProvider,
      Provider<TasklistsDataSource> dataSourceProvider, Provider<PolicyManager> policyProvider) {
    return new TasklistActivationViewModel_Factory(applicationProvider, schedulerProvider, analyticsProvider, dataSourceProvider, policyProvider);
  }

  /**
   * Public static path for building the view model with the dependencies already in hand. The
   * arguments are passed to the constructor in the same order, without checks.
   */
  public static TasklistActivationViewModel newInstance(Application application,
      RxScheduler scheduler, AnalyticsManager analyticsManager, TasklistsDataSource dataSource,
      PolicyManager policyManager) {
    return new TasklistActivationViewModel(application, scheduler, analyticsManager, dataSource, policyManager);
  }
}

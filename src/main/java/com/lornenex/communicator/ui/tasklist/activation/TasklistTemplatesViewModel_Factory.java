/*
 * Creates TasklistTemplatesViewModel instances from three Dagger providers: the task-list data
 * source, Rx scheduler and analytics manager. Each get call draws one value from each provider and
 * builds a new view model through newInstance.
 */
package com.lornenex.communicator.ui.tasklist.activation;

import com.lornenex.communicator.data.TasklistsDataSource;
import com.lornenex.communicator.service.analytics.AnalyticsManager;
import com.lornenex.core.utility.RxScheduler;

import dagger.internal.Provider;

public final class TasklistTemplatesViewModel_Factory implements Provider<TasklistTemplatesViewModel> {
  /**
   * Unlike the sibling factories, this one takes no Application. The data source comes first in
   * every parameter list here.
   */
  private final Provider<TasklistsDataSource> dataSourceProvider;

  private final Provider<RxScheduler> schedulerProvider;

  private final Provider<AnalyticsManager> analyticsProvider;

  public TasklistTemplatesViewModel_Factory(Provider<TasklistsDataSource> dataSourceProvider,
      Provider<RxScheduler> schedulerProvider, Provider<AnalyticsManager> analyticsProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.schedulerProvider = schedulerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public TasklistTemplatesViewModel get() {
    // An exception from any provider ends the call before the later providers run, and no view
    // model is built.
    return newInstance(dataSourceProvider.get(), schedulerProvider.get(), analyticsProvider.get());
  }

  public static TasklistTemplatesViewModel_Factory create(
      Provider<TasklistsDataSource> dataSourceProvider,
      Provider<RxScheduler> schedulerProvider, Provider<AnalyticsManager> analyticsProvider) {
    return new TasklistTemplatesViewModel_Factory(dataSourceProvider, schedulerProvider, analyticsProvider);
  }

  public static TasklistTemplatesViewModel newInstance(TasklistsDataSource dataSource,
      RxScheduler scheduler, AnalyticsManager analyticsManager) {
    return new TasklistTemplatesViewModel(dataSource, scheduler, analyticsManager);
  }
}

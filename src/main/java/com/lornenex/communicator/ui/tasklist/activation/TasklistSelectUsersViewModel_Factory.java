/*
 * Builds TasklistSelectUsersViewModel instances from five Dagger providers: the application, Rx
 * scheduler, analytics manager, recipients data source and app config. Each get call takes a value
 * from every provider and passes them to newInstance, so every call produces a new view model.
 * Whether the dependencies themselves are shared depends on how each provider is bound.
 */
package com.lornenex.communicator.ui.tasklist.activation;

import android.app.Application;

import com.lornenex.communicator.config.AppConfig;
import com.lornenex.communicator.data.RecipientsDataSource;
import com.lornenex.communicator.service.analytics.AnalyticsManager;
import com.lornenex.core.utility.RxScheduler;

import dagger.internal.Provider;

public final class TasklistSelectUsersViewModel_Factory implements Provider<TasklistSelectUsersViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<RxScheduler> schedulerProvider;

  private final Provider<AnalyticsManager> analyticsProvider;

  /**
   * Despite its generic name, this field supplies the recipients data source. The sibling
   * factories use the same field name for the task-list source.
   */
  private final Provider<RecipientsDataSource> dataSourceProvider;

  private final Provider<AppConfig> appConfigProvider;

  public TasklistSelectUsersViewModel_Factory(Provider<Application> applicationProvider,
      Provider<RxScheduler> schedulerProvider, Provider<AnalyticsManager> analyticsProvider,
      Provider<RecipientsDataSource> dataSourceProvider, Provider<AppConfig> appConfigProvider) {
    this.applicationProvider = applicationProvider;
    this.schedulerProvider = schedulerProvider;
    this.analyticsProvider = analyticsProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public TasklistSelectUsersViewModel get() {
    // Resolution runs left to right. A failing provider stops the call before the later ones are
    // queried, and no view model is created.
    return newInstance(applicationProvider.get(), schedulerProvider.get(), analyticsProvider.get(), dataSourceProvider.get(), appConfigProvider.get());
  }

  public static TasklistSelectUsersViewModel_Factory create(
      Provider<Application> applicationProvider, Provider<RxScheduler> schedulerProvider,
      Provider<AnalyticsManager> analyticsProvider,
      Provider<RecipientsDataSource> dataSourceProvider, Provider<AppConfig> appConfigProvider) {
    return new TasklistSelectUsersViewModel_Factory(applicationProvider, schedulerProvider, analyticsProvider, dataSourceProvider, appConfigProvider);
  }

  /**
   * Static construction path for callers that already hold the five dependencies. No provider is
   * involved, and arguments are passed through unchecked.
   */
  public static TasklistSelectUsersViewModel newInstance(Application application,
      RxScheduler scheduler, AnalyticsManager analyticsManager,
      RecipientsDataSource dataSource, AppConfig appConfig) {
    return new TasklistSelectUsersViewModel(application, scheduler, analyticsManager, dataSource, appConfig);
  }
}

/*
 * Builds TasklistFormViewModel instances from eight Dagger providers: the application, Rx
 * scheduler, analytics manager, task-list data source, recipients data source, V1 and V2 incidents
 * data sources, and policy manager. get draws one value from every provider per call and passes
 * them to newInstance. newInstance calls the view model constructor with the same eight arguments
 * in the same order. Each get therefore creates a new view model, while whether its dependencies
 * are shared with other instances is set by each provider's binding.
 */
package com.lornenex.communicator.ui.tasklist.activation;

import android.app.Application;

import com.lornenex.communicator.data.IncidentsV1DataSource;
import com.lornenex.communicator.data.IncidentsV2DataSource;
import com.lornenex.communicator.data.RecipientsDataSource;
import com.lornenex.communicator.data.TasklistsDataSource;
import com.lornenex.communicator.security.PolicyManager;
import com.lornenex.communicator.service.analytics.AnalyticsManager;
import com.lornenex.core.utility.RxScheduler;

import dagger.internal.Provider;

public final class TasklistFormViewModel_Factory implements Provider<TasklistFormViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<RxScheduler> schedulerProvider;

  private final Provider<AnalyticsManager> analyticsProvider;

  private final Provider<TasklistsDataSource> dataSourceProvider;

  /**
   * This factory takes the same five dependencies as the tasklists and activation factories, plus
   * the recipients source and both incidents sources. All three sit after the task-list source and
   * before the policy manager in every parameter list.
   */
  private final Provider<RecipientsDataSource> recipientsDataProvider;

  private final Provider<IncidentsV1DataSource> incidentsV1DataProvider;

  private final Provider<IncidentsV2DataSource> incidentsV2DataProvider;

  private final Provider<PolicyManager> policyProvider;

  public TasklistFormViewModel_Factory(Provider<Application> applicationProvider,
      Provider<RxScheduler> schedulerProvider, Provider<AnalyticsManager> analyticsProvider,
      Provider<TasklistsDataSource> dataSourceProvider,
      Provider<RecipientsDataSource> recipientsDataProvider,
      Provider<IncidentsV1DataSource> incidentsV1DataProvider,
      Provider<IncidentsV2DataSource> incidentsV2DataProvider,
      Provider<PolicyManager> policyProvider) {
    this.applicationProvider = applicationProvider;
    this.schedulerProvider = schedulerProvider;
    this.analyticsProvider = analyticsProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.recipientsDataProvider = recipientsDataProvider;
    this.incidentsV1DataProvider = incidentsV1DataProvider;
    this.incidentsV2DataProvider = incidentsV2DataProvider;
    this.policyProvider = policyProvider;
  }

  @Override
  public TasklistFormViewModel get() {
    // Providers are resolved left to right. If one throws, the ones after it are not called and no
    // view model is built.
    return newInstance(applicationProvider.get(), schedulerProvider.get(), analyticsProvider.get(), dataSourceProvider.get(), recipientsDataProvider.get(), incidentsV1DataProvider.get(), incidentsV2DataProvider.get(), policyProvider.get());
  }

  public static TasklistFormViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<RxScheduler> schedulerProvider, Provider<AnalyticsManager> analyticsProvider,
      Provider<TasklistsDataSource> dataSourceProvider,
      Provider<RecipientsDataSource> recipientsDataProvider,
      Provider<IncidentsV1DataSource> incidentsV1DataProvider,
      Provider<IncidentsV2DataSource> incidentsV2DataProvider,
      Provider<PolicyManager> policyProvider) {
    return new TasklistFormViewModel_Factory(applicationProvider, schedulerProvider, analyticsProvider, dataSourceProvider, recipientsDataProvider, incidentsV1DataProvider, incidentsV2DataProvider, policyProvider);
  }

  /**
   * Lets a caller that already holds all eight dependencies skip the providers. Any null argument
   * is forwarded to the constructor unchecked.
   */
  public static TasklistFormViewModel newInstance(Application application, RxScheduler scheduler,
      AnalyticsManager analyticsManager, TasklistsDataSource dataSource,
      RecipientsDataSource recipientsDataSource,
      IncidentsV1DataSource incidentsV1DataSource, IncidentsV2DataSource incidentsV2DataSource,
      PolicyManager policyManager) {
    return new TasklistFormViewModel(application, scheduler, analyticsManager, dataSource, recipientsDataSource, incidentsV1DataSource, incidentsV2DataSource, policyManager);
  }
}

/*
 * Builds the nested ViewModel of AlertDetailsDirectoriesFragment for Dagger from four providers.
 * get resolves the application, scheduler, analytics manager and recipients data source and passes
 * them to newInstance, which calls the nested class's constructor. create and the constructor only
 * store the providers.
 */
package com.lornenex.communicator.ui.alert.recipients;

import android.app.Application;

import com.lornenex.communicator.data.RecipientsDataSource;
import com.lornenex.communicator.service.analytics.AnalyticsManager;
import com.lornenex.core.utility.RxScheduler;

import dagger.internal.Provider;

public final class AlertDetailsDirectoriesFragment_ViewModel_Factory implements Provider<AlertDetailsDirectoriesFragment.ViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<RxScheduler> schedulerProvider;

  private final Provider<AnalyticsManager> analyticsProvider;

  private final Provider<RecipientsDataSource> dataSourceProvider;

  /**
   * Providers are kept unresolved, so no dependency is created until get is called.
   */
  public AlertDetailsDirectoriesFragment_ViewModel_Factory(
      Provider<Application> applicationProvider, Provider<RxScheduler> schedulerProvider,
      Provider<AnalyticsManager> analyticsProvider,
      Provider<RecipientsDataSource> dataSourceProvider) {
    this.applicationProvider = applicationProvider;
    this.schedulerProvider = schedulerProvider;
    this.analyticsProvider = analyticsProvider;
    this.dataSourceProvider = dataSourceProvider;
  }

  /**
   * Each call constructs a fresh view model, since newInstance always uses new.
   */
  @Override
  public AlertDetailsDirectoriesFragment.ViewModel get() {
    return newInstance(applicationProvider.get(), schedulerProvider.get(), analyticsProvider.get(), dataSourceProvider.get());
  }

  public static AlertDetailsDirectoriesFragment_ViewModel_Factory create(
      Provider<Application> applicationProvider, Provider<RxScheduler> schedulerProvider,
      Provider<AnalyticsManager> analyticsProvider,
      Provider<RecipientsDataSource> dataSourceProvider) {
    return new AlertDetailsDirectoriesFragment_ViewModel_Factory(applicationProvider, schedulerProvider, analyticsProvider, dataSourceProvider);
  }

  /**
   * Calls the nested class's constructor from outside it, so that constructor must be visible
   * within this package and not private.
   */
  public static AlertDetailsDirectoriesFragment.ViewModel newInstance(Application application,
      RxScheduler scheduler, AnalyticsManager analyticsManager,
      RecipientsDataSource dataSource) {
    return new AlertDetailsDirectoriesFragment.ViewModel(application, scheduler, analyticsManager, dataSource);
  }
}

/*
 * Produces SearchEditViewModel objects. Each get() call resolves an application, a scheduler, an
 * analytics manager and a searches data source from the stored providers and passes them to
 * newInstance in that order. Every call builds a new view model, and nothing is retained between
 * calls.
 */
package com.lornenex.communicator.ui.contacts.selection;

import android.app.Application;

import com.lornenex.communicator.data.SearchesDataSource;
import com.lornenex.communicator.service.analytics.AnalyticsManager;
import com.lornenex.core.utility.RxScheduler;

import dagger.internal.Provider;

public final class SearchEditViewModel_Factory implements Provider<SearchEditViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<RxScheduler> schedulerProvider;

  private final Provider<AnalyticsManager> analyticsProvider;

  private final Provider<SearchesDataSource> dataSourceProvider;

  public SearchEditViewModel_Factory(Provider<Application> applicationProvider,
      Provider<RxScheduler> schedulerProvider, Provider<AnalyticsManager> analyticsProvider,
      Provider<SearchesDataSource> dataSourceProvider) {
    this.applicationProvider = applicationProvider;
    this.schedulerProvider = schedulerProvider;
    this.analyticsProvider = analyticsProvider;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public SearchEditViewModel get() {
    // Arguments are evaluated left to right. A provider that throws stops the ones after it from
    // being called, and no view model is returned.
    return newInstance(applicationProvider.get(), schedulerProvider.get(), analyticsProvider.get(), dataSourceProvider.get());
  }

  /**
   * Equivalent to the constructor. It stores the four providers without resolving them.
   */
  public static SearchEditViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<RxScheduler> schedulerProvider, Provider<AnalyticsManager> analyticsProvider,
      Provider<SearchesDataSource> dataSourceProvider) {
    return new SearchEditViewModel_Factory(applicationProvider, schedulerProvider, analyticsProvider, dataSourceProvider);
  }

  /**
   * Builds the view model from values already resolved, with the same argument order as the
   * SearchEditViewModel constructor.
   */
  public static SearchEditViewModel newInstance(Application application, RxScheduler scheduler,
      AnalyticsManager analyticsManager, SearchesDataSource dataSource) {
    return new SearchEditViewModel(application, scheduler, analyticsManager, dataSource);
  }
}

/*
 * Produces SearchDetailsViewModel objects. On every get() call, each of the five stored providers
 * is resolved and the results are passed to newInstance, which hands them to the constructor as
 * application, scheduler, analytics manager, searches data source and recipients data source.
 * Nothing is cached, so two get() calls give two separate view models.
 */
package com.lornenex.communicator.ui.contacts.selection;

import android.app.Application;

import com.lornenex.communicator.data.RecipientsDataSource;
import com.lornenex.communicator.data.SearchesDataSource;
import com.lornenex.communicator.service.analytics.AnalyticsManager;
import com.lornenex.core.utility.RxScheduler;

import dagger.internal.Provider;

public final class SearchDetailsViewModel_Factory implements Provider<SearchDetailsViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<RxScheduler> schedulerProvider;

  private final Provider<AnalyticsManager> analyticsProvider;

  private final Provider<SearchesDataSource> searchDataProvider;

  private final Provider<RecipientsDataSource> recipientsDataProvider;

  public SearchDetailsViewModel_Factory(Provider<Application> applicationProvider,
      Provider<RxScheduler> schedulerProvider, Provider<AnalyticsManager> analyticsProvider,
      Provider<SearchesDataSource> searchDataProvider,
      Provider<RecipientsDataSource> recipientsDataProvider) {
    this.applicationProvider = applicationProvider;
    this.schedulerProvider = schedulerProvider;
    this.analyticsProvider = analyticsProvider;
    this.searchDataProvider = searchDataProvider;
    this.recipientsDataProvider = recipientsDataProvider;
  }

  @Override
  public SearchDetailsViewModel get() {
    // Arguments are evaluated left to right. If any provider throws, the providers after it are
    // not called and no view model is built.
    return newInstance(applicationProvider.get(), schedulerProvider.get(), analyticsProvider.get(), searchDataProvider.get(), recipientsDataProvider.get());
  }

  /**
   * Equivalent to the constructor. It stores the five providers without calling any of them.
   */
  public static SearchDetailsViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<RxScheduler> schedulerProvider, Provider<AnalyticsManager> analyticsProvider,
      Provider<SearchesDataSource> searchDataProvider,
      Provider<RecipientsDataSource> recipientsDataProvider) {
    return new SearchDetailsViewModel_Factory(applicationProvider, schedulerProvider, analyticsProvider, searchDataProvider, recipientsDataProvider);
  }

  /**
   * Builds the view model from values that are already resolved. The two data sources have
   * distinct types, so passing them in the wrong order fails to compile rather than wiring them
   * wrongly.
   */
  public static SearchDetailsViewModel newInstance(Application application, RxScheduler scheduler,
      AnalyticsManager analyticsManager, SearchesDataSource searchDataSource,
      RecipientsDataSource recipientsDataSource) {
    return new SearchDetailsViewModel(application, scheduler, analyticsManager, searchDataSource, recipientsDataSource);
  }
}

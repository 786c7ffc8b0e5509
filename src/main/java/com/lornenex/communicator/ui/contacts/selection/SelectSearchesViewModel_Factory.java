/*
 * Produces SelectSearchesViewModel objects. Each get() call resolves six stored providers and
 * passes the values to newInstance: application, scheduler, analytics manager, recipients data
 * source, searches data source and session. Every call creates a new view model, and nothing is
 * cached between calls.
 */
package com.lornenex.communicator.ui.contacts.selection;

import android.app.Application;

import com.lornenex.communicator.auth.Session;
import com.lornenex.communicator.data.RecipientsDataSource;
import com.lornenex.communicator.data.SearchesDataSource;
import com.lornenex.communicator.service.analytics.AnalyticsManager;
import com.lornenex.core.utility.RxScheduler;

import dagger.internal.Provider;

public final class SelectSearchesViewModel_Factory implements Provider<SelectSearchesViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<RxScheduler> schedulerProvider;

  private final Provider<AnalyticsManager> analyticsProvider;

  /**
   * Despite its generic name, this field supplies the RecipientsDataSource. The searches source is
   * held in searchesDataSourceProvider.
   */
  private final Provider<RecipientsDataSource> dataSourceProvider;

  private final Provider<SearchesDataSource> searchesDataSourceProvider;

  private final Provider<Session> sessionProvider;

  public SelectSearchesViewModel_Factory(Provider<Application> applicationProvider,
      Provider<RxScheduler> schedulerProvider, Provider<AnalyticsManager> analyticsProvider,
      Provider<RecipientsDataSource> dataSourceProvider,
      Provider<SearchesDataSource> searchesDataSourceProvider,
      Provider<Session> sessionProvider) {
    this.applicationProvider = applicationProvider;
    this.schedulerProvider = schedulerProvider;
    this.analyticsProvider = analyticsProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.searchesDataSourceProvider = searchesDataSourceProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public SelectSearchesViewModel get() {
    // Arguments are evaluated left to right. If one provider throws, the later providers are not
    // called and no view model is returned.
    return newInstance(applicationProvider.get(), schedulerProvider.get(), analyticsProvider.get(), dataSourceProvider.get(), searchesDataSourceProvider.get(), sessionProvider.get());
  }

  /**
   * Equivalent to the constructor. It stores the six providers without calling any of them.
   */
  public static SelectSearchesViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<RxScheduler> schedulerProvider, Provider<AnalyticsManager> analyticsProvider,
      Provider<RecipientsDataSource> dataSourceProvider,
      Provider<SearchesDataSource> searchesDataSourceProvider, Provider<Session> sessionProvider) {
    return new SelectSearchesViewModel_Factory(applicationProvider, schedulerProvider, analyticsProvider, dataSourceProvider, searchesDataSourceProvider, sessionProvider);
  }

  /**
   * Builds the view model from resolved values. The order matches the SelectSearchesViewModel
   * constructor, with the recipients source before the searches source.
   */
  public static SelectSearchesViewModel newInstance(Application application, RxScheduler scheduler,
      AnalyticsManager analyticsManager, RecipientsDataSource dataSource,
      SearchesDataSource searchesDataSource, Session session) {
    return new SelectSearchesViewModel(application, scheduler, analyticsManager, dataSource, searchesDataSource, session);
  }
}

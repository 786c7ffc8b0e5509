/*
 * Creates SyncResultsViewModel objects from seven providers. These cover the application,
 * scheduler, analytics, sync store, cache manager, session and tasklists data source. The
 * providers are fixed at construction, and get is the only place they are read. get resolves all
 * seven and sends them through newInstance to the view model constructor, so each call gives a
 * distinct view model built from the values the providers hand out at that moment.
 */
package com.lornenex.communicator.ui.sync;

import android.app.Application;

import com.lornenex.communicator.auth.Session;
import com.lornenex.communicator.data.TasklistsDataSource;
import com.lornenex.communicator.service.analytics.AnalyticsManager;
import com.lornenex.communicator.service.cache.CacheManager;
import com.lornenex.communicator.service.sync.SyncStore;
import com.lornenex.core.utility.RxScheduler;

import dagger.internal.Provider;

public final class SyncResultsViewModel_Factory implements Provider<SyncResultsViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<RxScheduler> schedulerProvider;

  private final Provider<AnalyticsManager> analyticsProvider;

  private final Provider<SyncStore> storeProvider;

  private final Provider<CacheManager> managerProvider;

  /**
   * Read again on each get, so a view model receives whatever session object the provider returns
   * when that view model is created.
   */
  private final Provider<Session> sessionProvider;

  /**
   * The tasklists data source is the last constructor argument, and it stays last in every
   * argument list here.
   */
  private final Provider<TasklistsDataSource> tasklistDataProvider;

  public SyncResultsViewModel_Factory(Provider<Application> applicationProvider,
      Provider<RxScheduler> schedulerProvider, Provider<AnalyticsManager> analyticsProvider,
      Provider<SyncStore> storeProvider, Provider<CacheManager> managerProvider,
      Provider<Session> sessionProvider,
      Provider<TasklistsDataSource> tasklistDataProvider) {
    this.applicationProvider = applicationProvider;
    this.schedulerProvider = schedulerProvider;
    this.analyticsProvider = analyticsProvider;
    this.storeProvider = storeProvider;
    this.managerProvider = managerProvider;
    this.sessionProvider = sessionProvider;
    this.tasklistDataProvider = tasklistDataProvider;
  }

  @Override
  public SyncResultsViewModel get() {
    // Argument order here must match newInstance exactly: application, scheduler, analytics,
    // store, cache manager, session, tasklists. Arguments are evaluated left to right, so a
    // throwing provider stops the rest from being called.
    return newInstance(applicationProvider.get(), schedulerProvider.get(), analyticsProvider.get(), storeProvider.get(), managerProvider.get(), sessionProvider.get(), tasklistDataProvider.get());
  }

  /**
   * The cacheManagerProvider parameter ends up in the managerProvider field. Apart from that
   * renaming, this behaves exactly like the constructor.
   */
  public static SyncResultsViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<RxScheduler> schedulerProvider, Provider<AnalyticsManager> analyticsProvider,
      Provider<SyncStore> storeProvider, Provider<CacheManager> cacheManagerProvider,
      Provider<Session> sessionProvider,
      Provider<TasklistsDataSource> tasklistDataProvider) {
    return new SyncResultsViewModel_Factory(applicationProvider, schedulerProvider, analyticsProvider, storeProvider, cacheManagerProvider, sessionProvider, tasklistDataProvider);
  }

  /**
   * Builds the view model directly from values, without providers. If the constructor's signature
   * changes, this method, get and the two provider parameter lists all need the same change.
   */
  public static SyncResultsViewModel newInstance(Application application, RxScheduler scheduler,
      AnalyticsManager analyticsManager, SyncStore store, CacheManager cacheManager,
      Session session, TasklistsDataSource tasklistsDataSource) {
    return new SyncResultsViewModel(application, scheduler, analyticsManager, store, cacheManager, session, tasklistsDataSource);
  }
}

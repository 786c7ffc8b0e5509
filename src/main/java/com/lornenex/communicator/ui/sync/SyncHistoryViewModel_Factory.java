/*
 * Builds SyncHistoryViewModel objects from five providers, including a sync store and a cache
 * manager. The fields are set once in the constructor and read only in get. get resolves all five
 * providers and passes the values by position through newInstance to the view model constructor,
 * so every call returns a new view model.
 */
package com.lornenex.communicator.ui.sync;

import android.app.Application;

import com.lornenex.communicator.service.analytics.AnalyticsManager;
import com.lornenex.communicator.service.cache.CacheManager;
import com.lornenex.communicator.service.sync.SyncStore;
import com.lornenex.core.utility.RxScheduler;

import dagger.internal.Provider;

public final class SyncHistoryViewModel_Factory implements Provider<SyncHistoryViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<RxScheduler> schedulerProvider;

  private final Provider<AnalyticsManager> analyticsProvider;

  private final Provider<SyncStore> storeProvider;

  /**
   * Holds the cache manager provider. create receives it as cacheManagerProvider, and it is stored
   * here under this shorter name.
   */
  private final Provider<CacheManager> managerProvider;

  public SyncHistoryViewModel_Factory(Provider<Application> applicationProvider,
      Provider<RxScheduler> schedulerProvider, Provider<AnalyticsManager> analyticsProvider,
      Provider<SyncStore> storeProvider, Provider<CacheManager> managerProvider) {
    this.applicationProvider = applicationProvider;
    this.schedulerProvider = schedulerProvider;
    this.analyticsProvider = analyticsProvider;
    this.storeProvider = storeProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public SyncHistoryViewModel get() {
    // The providers are called at request time, in argument order. A failure in storeProvider, for
    // example, happens after the application, scheduler and analytics values have already been
    // obtained.
    return newInstance(applicationProvider.get(), schedulerProvider.get(), analyticsProvider.get(), storeProvider.get(), managerProvider.get());
  }

  public static SyncHistoryViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<RxScheduler> schedulerProvider, Provider<AnalyticsManager> analyticsProvider,
      Provider<SyncStore> storeProvider, Provider<CacheManager> cacheManagerProvider) {
    return new SyncHistoryViewModel_Factory(applicationProvider, schedulerProvider, analyticsProvider, storeProvider, cacheManagerProvider);
  }

  /**
   * Direct path for callers that already hold the five dependencies. The store comes before the
   * cache manager here, matching the constructor.
   */
  public static SyncHistoryViewModel newInstance(Application application, RxScheduler scheduler,
      AnalyticsManager analyticsManager, SyncStore store, CacheManager cacheManager) {
    return new SyncHistoryViewModel(application, scheduler, analyticsManager, store, cacheManager);
  }
}

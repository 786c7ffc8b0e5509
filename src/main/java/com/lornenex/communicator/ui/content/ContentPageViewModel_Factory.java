/*
 * Builds ContentPageViewModel objects from providers for a scheduler, an analytics manager and a
 * content store. Each get call asks each provider once and hands the three values to newInstance.
 * newInstance calls the constructor, so every call yields a new view model.
 */
package com.lornenex.communicator.ui.content;

import com.lornenex.communicator.service.analytics.AnalyticsManager;
import com.lornenex.communicator.service.content.ContentStore;
import com.lornenex.core.utility.RxScheduler;

import dagger.internal.Provider;

public final class ContentPageViewModel_Factory implements Provider<ContentPageViewModel> {
  private final Provider<RxScheduler> schedulerProvider;

  private final Provider<AnalyticsManager> analyticsProvider;

  private final Provider<ContentStore> storeProvider;

  public ContentPageViewModel_Factory(Provider<RxScheduler> schedulerProvider,
      Provider<AnalyticsManager> analyticsProvider, Provider<ContentStore> storeProvider) {
    this.schedulerProvider = schedulerProvider;
    this.analyticsProvider = analyticsProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public ContentPageViewModel get() {
    return newInstance(schedulerProvider.get(), analyticsProvider.get(), storeProvider.get());
  }

  public static ContentPageViewModel_Factory create(Provider<RxScheduler> schedulerProvider,
      Provider<AnalyticsManager> analyticsProvider, Provider<ContentStore> storeProvider) {
    return new ContentPageViewModel_Factory(schedulerProvider, analyticsProvider, storeProvider);
  }

  /**
   * The order here is scheduler, analytics, store, unlike the folder factory, which puts the
   * data-access object first. Callers of newInstance must follow this order.
   */
  public static ContentPageViewModel newInstance(RxScheduler scheduler, AnalyticsManager analytics,
      ContentStore store) {
    return new ContentPageViewModel(scheduler, analytics, store);
  }
}

/*
 * Builds ContentFolderViewModel objects from providers for a data-access object, a scheduler and
 * an analytics manager. The providers are read only inside get, so each get call asks each of them
 * once. The results pass to newInstance, which calls the constructor, so every call returns a
 * fresh view model.
 */
package com.lornenex.communicator.ui.content;

import com.lornenex.communicator.database.content.ContentDao;
import com.lornenex.communicator.service.analytics.AnalyticsManager;
import com.lornenex.core.utility.RxScheduler;

import dagger.internal.Provider;

public final class ContentFolderViewModel_Factory implements Provider<ContentFolderViewModel> {
  private final Provider<ContentDao> contentDaoProvider;

  private final Provider<RxScheduler> schedulerProvider;

  private final Provider<AnalyticsManager> analyticsProvider;

  public ContentFolderViewModel_Factory(Provider<ContentDao> contentDaoProvider,
      Provider<RxScheduler> schedulerProvider, Provider<AnalyticsManager> analyticsProvider) {
    this.contentDaoProvider = contentDaoProvider;
    this.schedulerProvider = schedulerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public ContentFolderViewModel get() {
    return newInstance(contentDaoProvider.get(), schedulerProvider.get(), analyticsProvider.get());
  }

  public static ContentFolderViewModel_Factory create(Provider<ContentDao> contentDaoProvider,
      Provider<RxScheduler> schedulerProvider, Provider<AnalyticsManager> analyticsProvider) {
    return new ContentFolderViewModel_Factory(contentDaoProvider, schedulerProvider, analyticsProvider);
  }

  /**
   * Arguments reach the constructor in the order dao, scheduler, analytics. Any change to that
   * constructor's parameters has to be mirrored here and in get.
   */
  public static ContentFolderViewModel newInstance(ContentDao contentDao, RxScheduler scheduler,
      AnalyticsManager analytics) {
    return new ContentFolderViewModel(contentDao, scheduler, analytics);
  }
}

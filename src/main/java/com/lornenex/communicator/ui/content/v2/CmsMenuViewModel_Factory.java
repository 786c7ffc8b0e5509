/*
 * Builds CmsMenuViewModel objects from a scheduler provider and a CmsDataSource provider. Each get
 * call reads both once and returns a new view model through newInstance.
 */
package com.lornenex.communicator.ui.content.v2;

import com.lornenex.communicator.data.CmsDataSource;
import com.lornenex.core.utility.RxScheduler;

import dagger.internal.Provider;

public final class CmsMenuViewModel_Factory implements Provider<CmsMenuViewModel> {
  private final Provider<RxScheduler> schedulerProvider;

  private final Provider<CmsDataSource> cmsDataSourceProvider;

  public CmsMenuViewModel_Factory(Provider<RxScheduler> schedulerProvider,
      Provider<CmsDataSource> cmsDataSourceProvider) {
    this.schedulerProvider = schedulerProvider;
    this.cmsDataSourceProvider = cmsDataSourceProvider;
  }

  @Override
  public CmsMenuViewModel get() {
    return newInstance(schedulerProvider.get(), cmsDataSourceProvider.get());
  }

  public static CmsMenuViewModel_Factory create(Provider<RxScheduler> schedulerProvider,
      Provider<CmsDataSource> cmsDataSourceProvider) {
    return new CmsMenuViewModel_Factory(schedulerProvider, cmsDataSourceProvider);
  }

  /**
   * The scheduler comes first, then the data source, matching the constructor. create and get keep
   * the same order.
   */
  public static CmsMenuViewModel newInstance(RxScheduler scheduler, CmsDataSource cmsDataSource) {
    return new CmsMenuViewModel(scheduler, cmsDataSource);
  }
}

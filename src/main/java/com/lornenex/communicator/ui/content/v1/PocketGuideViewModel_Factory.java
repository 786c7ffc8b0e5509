/*
 * Builds PocketGuideViewModel objects from four providers: the Android Application, a scheduler,
 * an analytics manager and a bundle data source. Each get call reads every provider once and
 * passes the values, in that order, to newInstance. newInstance calls the constructor, so each
 * call returns a new view model.
 */
package com.lornenex.communicator.ui.content.v1;

import android.app.Application;

import com.lornenex.communicator.data.BundleDataSource;
import com.lornenex.communicator.service.analytics.AnalyticsManager;
import com.lornenex.core.utility.RxScheduler;

import dagger.internal.Provider;

public final class PocketGuideViewModel_Factory implements Provider<PocketGuideViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<RxScheduler> schedulerProvider;

  private final Provider<AnalyticsManager> analyticsProvider;

  private final Provider<BundleDataSource> dataSourceProvider;

  public PocketGuideViewModel_Factory(Provider<Application> applicationProvider,
      Provider<RxScheduler> schedulerProvider, Provider<AnalyticsManager> analyticsProvider,
      Provider<BundleDataSource> dataSourceProvider) {
    this.applicationProvider = applicationProvider;
    this.schedulerProvider = schedulerProvider;
    this.analyticsProvider = analyticsProvider;
    this.dataSourceProvider = dataSourceProvider;
  }

  /**
   * The constructor only stores the providers and does not read them. A factory can therefore be
   * built before its dependencies are resolved, and resolution happens here on each call.
   */
  @Override
  public PocketGuideViewModel get() {
    return newInstance(applicationProvider.get(), schedulerProvider.get(), analyticsProvider.get(), dataSourceProvider.get());
  }

  public static PocketGuideViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<RxScheduler> schedulerProvider, Provider<AnalyticsManager> analyticsProvider,
      Provider<BundleDataSource> dataSourceProvider) {
    return new PocketGuideViewModel_Factory(applicationProvider, schedulerProvider, analyticsProvider, dataSourceProvider);
  }

  /**
   * The fourth argument, named bundleDataSource here, is the value taken from dataSourceProvider.
   */
  public static PocketGuideViewModel newInstance(Application application, RxScheduler scheduler,
      AnalyticsManager analytics, BundleDataSource bundleDataSource) {
    return new PocketGuideViewModel(application, scheduler, analytics, bundleDataSource);
  }
}

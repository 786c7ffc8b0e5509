/*
 * Creates FacilityDetailsViewModel objects from three providers. get() resolves an assets data
 * source, a scheduler and an analytics manager and passes them to newInstance, which calls the
 * constructor in that order. Every get() call queries all three providers again and returns a new
 * view model.
 */
package com.lornenex.communicator.ui.contacts;

import com.lornenex.communicator.data.AssetsDataSource;
import com.lornenex.communicator.service.analytics.AnalyticsManager;
import com.lornenex.core.utility.RxScheduler;

import dagger.internal.Provider;

public final class FacilityDetailsViewModel_Factory implements Provider<FacilityDetailsViewModel> {
  private final Provider<AssetsDataSource> assetsDataProvider;

  private final Provider<RxScheduler> schedulerProvider;

  private final Provider<AnalyticsManager> analyticsProvider;

  public FacilityDetailsViewModel_Factory(Provider<AssetsDataSource> assetsDataProvider,
      Provider<RxScheduler> schedulerProvider, Provider<AnalyticsManager> analyticsProvider) {
    this.assetsDataProvider = assetsDataProvider;
    this.schedulerProvider = schedulerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public FacilityDetailsViewModel get() {
    return newInstance(assetsDataProvider.get(), schedulerProvider.get(), analyticsProvider.get());
  }

  /**
   * Equivalent to the constructor. It stores the providers without resolving any of them.
   */
  public static FacilityDetailsViewModel_Factory create(
      Provider<AssetsDataSource> assetsDataProvider, Provider<RxScheduler> schedulerProvider,
      Provider<AnalyticsManager> analyticsProvider) {
    return new FacilityDetailsViewModel_Factory(assetsDataProvider, schedulerProvider, analyticsProvider);
  }

  /**
   * Builds the view model directly from resolved values. The order must match the constructor of
   * FacilityDetailsViewModel.
   */
  public static FacilityDetailsViewModel newInstance(AssetsDataSource assetsData,
      RxScheduler scheduler, AnalyticsManager analyticsManager) {
    return new FacilityDetailsViewModel(assetsData, scheduler, analyticsManager);
  }
}

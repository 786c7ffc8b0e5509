/*
 * Creates FacilitiesActivity.ViewModel, the view model nested in the activity, from the
 * application, scheduler, analytics and facilities data source providers. get() resolves all four
 * providers and passes their values to newInstance, which calls the constructor in that fixed
 * order. None of the values is wrapped in Lazy, so the data source is built along with the view
 * model.
 */
package com.lornenex.communicator.ui.map;

import android.app.Application;

import com.lornenex.communicator.data.FacilitiesDataSource;
import com.lornenex.communicator.service.analytics.AnalyticsManager;
import com.lornenex.core.utility.RxScheduler;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FacilitiesActivity_ViewModel_Factory implements Provider<FacilitiesActivity.ViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<RxScheduler> schedulerProvider;

  private final Provider<AnalyticsManager> analyticsProvider;

  private final Provider<FacilitiesDataSource> dataSourceProvider;

  public FacilitiesActivity_ViewModel_Factory(Provider<Application> applicationProvider,
      Provider<RxScheduler> schedulerProvider, Provider<AnalyticsManager> analyticsProvider,
      Provider<FacilitiesDataSource> dataSourceProvider) {
    this.applicationProvider = applicationProvider;
    this.schedulerProvider = schedulerProvider;
    this.analyticsProvider = analyticsProvider;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public FacilitiesActivity.ViewModel get() {
    // Every call resolves all four providers and returns a new view model. Whether the values
    // inside are shared depends on how the providers are bound.
    return newInstance(applicationProvider.get(), schedulerProvider.get(), analyticsProvider.get(), dataSourceProvider.get());
  }

  public static FacilitiesActivity_ViewModel_Factory create(
      Provider<Application> applicationProvider, Provider<RxScheduler> schedulerProvider,
      Provider<AnalyticsManager> analyticsProvider,
      Provider<FacilitiesDataSource> dataSourceProvider) {
    return new FacilitiesActivity_ViewModel_Factory(applicationProvider, schedulerProvider, analyticsProvider, dataSourceProvider);
  }

  // Builds the view model directly from values, in application, scheduler, analytics, data source
  // order, without any provider.
  public static FacilitiesActivity.ViewModel newInstance(Application application,
      RxScheduler scheduler, AnalyticsManager analytics, FacilitiesDataSource dataSource) {
    return new FacilitiesActivity.ViewModel(application, scheduler, analytics, dataSource);
  }
}

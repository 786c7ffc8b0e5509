/*
 * Creates a MapViewModel from the application, scheduler, analytics and geocoder providers. get()
 * resolves all four and passes them by position to newInstance, which calls the constructor. All
 * dependencies are fetched when the view model is built, since none is wrapped in Lazy.
 */
package com.lornenex.communicator.ui.map;

import android.app.Application;

import com.lornenex.communicator.service.analytics.AnalyticsManager;
import com.lornenex.communicator.service.location.AppGeocodeProvider;
import com.lornenex.core.utility.RxScheduler;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MapViewModel_Factory implements Provider<MapViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<RxScheduler> schedulerProvider;

  private final Provider<AnalyticsManager> analyticsProvider;

  private final Provider<AppGeocodeProvider> geocoderProvider;

  public MapViewModel_Factory(Provider<Application> applicationProvider,
      Provider<RxScheduler> schedulerProvider, Provider<AnalyticsManager> analyticsProvider,
      Provider<AppGeocodeProvider> geocoderProvider) {
    this.applicationProvider = applicationProvider;
    this.schedulerProvider = schedulerProvider;
    this.analyticsProvider = analyticsProvider;
    this.geocoderProvider = geocoderProvider;
  }

  @Override
  public MapViewModel get() {
    // Returns a new view model on every call. Each provider is asked once per call.
    return newInstance(applicationProvider.get(), schedulerProvider.get(), analyticsProvider.get(), geocoderProvider.get());
  }

  public static MapViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<RxScheduler> schedulerProvider, Provider<AnalyticsManager> analyticsProvider,
      Provider<AppGeocodeProvider> geocoderProvider) {
    return new MapViewModel_Factory(applicationProvider, schedulerProvider, analyticsProvider, geocoderProvider);
  }

  // Builds the view model from values already in hand. The argument order must match the
  // MapViewModel constructor.
  public static MapViewModel newInstance(Application application, RxScheduler scheduler,
      AnalyticsManager analytics, AppGeocodeProvider geocoder) {
    return new MapViewModel(application, scheduler, analytics, geocoder);
  }
}

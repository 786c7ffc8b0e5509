/*
 * Builds IncidentsV1ViewModel objects from five providers: the application, an Rx scheduler,
 * analytics, the shared-preferences manager and the version-one incident data source. The
 * providers are stored once, by the constructor or by create. Each get reads one value from every
 * provider and hands them to newInstance, which calls the view model constructor, so every get
 * produces a new view model.
 */
package com.lornenex.communicator.ui.incident.v1;

import android.app.Application;

import com.lornenex.communicator.config.SharedPrefManager;
import com.lornenex.communicator.data.IncidentsV1DataSource;
import com.lornenex.communicator.service.analytics.AnalyticsManager;
import com.lornenex.core.utility.RxScheduler;

import dagger.internal.Provider;

public final class IncidentsV1ViewModel_Factory implements Provider<IncidentsV1ViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<RxScheduler> schedulerProvider;

  private final Provider<AnalyticsManager> analyticsProvider;

  private final Provider<SharedPrefManager> prefsProvider;

  private final Provider<IncidentsV1DataSource> dataSourceProvider;

  public IncidentsV1ViewModel_Factory(Provider<Application> applicationProvider,
      Provider<RxScheduler> schedulerProvider, Provider<AnalyticsManager> analyticsProvider,
      Provider<SharedPrefManager> prefsProvider,
      Provider<IncidentsV1DataSource> dataSourceProvider) {
    this.applicationProvider = applicationProvider;
    this.schedulerProvider = schedulerProvider;
    this.analyticsProvider = analyticsProvider;
    this.prefsProvider = prefsProvider;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public IncidentsV1ViewModel get() {
    // Values are read in constructor order: application, scheduler, analytics, prefs, data source;
    // any reordering here must match the IncidentsV1ViewModel constructor.
    return newInstance(applicationProvider.get(), schedulerProvider.get(), analyticsProvider.get(), prefsProvider.get(), dataSourceProvider.get());
  }

  public static IncidentsV1ViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<RxScheduler> schedulerProvider, Provider<AnalyticsManager> analyticsProvider,
      Provider<SharedPrefManager> prefsProvider,
      Provider<IncidentsV1DataSource> dataSourceProvider) {
    return new IncidentsV1ViewModel_Factory(applicationProvider, schedulerProvider, analyticsProvider, prefsProvider, dataSourceProvider);
  }

  /**
   * Can be called directly with concrete dependencies, bypassing every provider.
   */
  public static IncidentsV1ViewModel newInstance(Application application, RxScheduler scheduler,
      AnalyticsManager analyticsManager, SharedPrefManager prefs, IncidentsV1DataSource dataSource) {
    return new IncidentsV1ViewModel(application, scheduler, analyticsManager, prefs, dataSource);
  }
}

/*
 * Produces AlertTemplatesViewModel objects from three providers: a templates data source, a
 * scheduler and analytics. get resolves each provider once per call and passes the values to
 * newInstance, which always creates a new ViewModel.
 */
package com.lornenex.communicator.ui.alert.templates;

import com.lornenex.communicator.data.TemplatesDataSource;
import com.lornenex.communicator.service.analytics.AnalyticsManager;
import com.lornenex.core.utility.RxScheduler;

import dagger.internal.Provider;

public final class AlertTemplatesViewModel_Factory implements Provider<AlertTemplatesViewModel> {
  private final Provider<TemplatesDataSource> dataSourceProvider;

  private final Provider<RxScheduler> schedulerProvider;

  private final Provider<AnalyticsManager> analyticsProvider;

  public AlertTemplatesViewModel_Factory(Provider<TemplatesDataSource> dataSourceProvider,
      Provider<RxScheduler> schedulerProvider, Provider<AnalyticsManager> analyticsProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.schedulerProvider = schedulerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public AlertTemplatesViewModel get() {
    // Order is data source, scheduler, analytics, matching this constructor. It differs from the
    // alerts-sent factory, which puts the application first.
    return newInstance(dataSourceProvider.get(), schedulerProvider.get(), analyticsProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get.
   */
  public static AlertTemplatesViewModel_Factory create(
      Provider<TemplatesDataSource> dataSourceProvider, Provider<RxScheduler> schedulerProvider,
      Provider<AnalyticsManager> analyticsProvider) {
    return new AlertTemplatesViewModel_Factory(dataSourceProvider, schedulerProvider, analyticsProvider);
  }

  /**
   * Lets a caller that already holds the three dependencies build the ViewModel directly.
   */
  public static AlertTemplatesViewModel newInstance(TemplatesDataSource dataSource,
      RxScheduler scheduler, AnalyticsManager analyticsManager) {
    return new AlertTemplatesViewModel(dataSource, scheduler, analyticsManager);
  }
}

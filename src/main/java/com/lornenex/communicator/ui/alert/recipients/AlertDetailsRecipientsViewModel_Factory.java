/*
 * Builds AlertDetailsRecipientsViewModel instances for Dagger from providers of the application,
 * scheduler, analytics manager, recipients data source and app config. get resolves all five and
 * passes them to newInstance, which calls the constructor, so every get returns a new view model.
 * create and the constructor only store the providers.
 */
package com.lornenex.communicator.ui.alert.recipients;

import android.app.Application;

import com.lornenex.communicator.config.AppConfig;
import com.lornenex.communicator.data.RecipientsDataSource;
import com.lornenex.communicator.service.analytics.AnalyticsManager;
import com.lornenex.core.utility.RxScheduler;

import dagger.internal.Provider;

public final class AlertDetailsRecipientsViewModel_Factory implements Provider<AlertDetailsRecipientsViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<RxScheduler> schedulerProvider;

  private final Provider<AnalyticsManager> analyticsProvider;

  private final Provider<RecipientsDataSource> dataSourceProvider;

  private final Provider<AppConfig> appConfigProvider;

  /**
   * Stores providers, not values, so no dependency is created here.
   */
  public AlertDetailsRecipientsViewModel_Factory(Provider<Application> applicationProvider,
      Provider<RxScheduler> schedulerProvider, Provider<AnalyticsManager> analyticsProvider,
      Provider<RecipientsDataSource> dataSourceProvider, Provider<AppConfig> appConfigProvider) {
    this.applicationProvider = applicationProvider;
    this.schedulerProvider = schedulerProvider;
    this.analyticsProvider = analyticsProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.appConfigProvider = appConfigProvider;
  }

  /**
   * Providers are resolved in constructor-parameter order; a provider that throws stops
   * construction before the view model exists.
   */
  @Override
  public AlertDetailsRecipientsViewModel get() {
    return newInstance(applicationProvider.get(), schedulerProvider.get(), analyticsProvider.get(), dataSourceProvider.get(), appConfigProvider.get());
  }

  public static AlertDetailsRecipientsViewModel_Factory create(
      Provider<Application> applicationProvider, Provider<RxScheduler> schedulerProvider,
      Provider<AnalyticsManager> analyticsProvider,
      Provider<RecipientsDataSource> dataSourceProvider, Provider<AppConfig> appConfigProvider) {
    return new AlertDetailsRecipientsViewModel_Factory(applicationProvider, schedulerProvider, analyticsProvider, dataSourceProvider, appConfigProvider);
  }

  /**
   * Usable without any provider when all five values are already at hand; arguments pass through
   * unchecked.
   */
  public static AlertDetailsRecipientsViewModel newInstance(Application application,
      RxScheduler scheduler, AnalyticsManager analyticsManager,
      RecipientsDataSource dataSource, AppConfig appConfig) {
    return new AlertDetailsRecipientsViewModel(application, scheduler, analyticsManager, dataSource, appConfig);
  }
}

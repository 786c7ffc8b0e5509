/*
 * Produces SurveyResponsesActivity.ViewModel instances from four providers: application,
 * scheduler, analytics and survey data source. The providers are kept from construction and read
 * only in get. get resolves them and forwards the values through newInstance to the view model
 * constructor, so each request gets a new view model.
 */
package com.lornenex.communicator.ui.survey;

import android.app.Application;

import com.lornenex.communicator.data.SurveysDataSource;
import com.lornenex.communicator.service.analytics.AnalyticsManager;
import com.lornenex.core.utility.RxScheduler;

import dagger.internal.Provider;

public final class SurveyResponsesActivity_ViewModel_Factory implements Provider<SurveyResponsesActivity.ViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<RxScheduler> schedulerProvider;

  private final Provider<AnalyticsManager> analyticsProvider;

  private final Provider<SurveysDataSource> dataSourceProvider;

  public SurveyResponsesActivity_ViewModel_Factory(
      Provider<Application> applicationProvider, Provider<RxScheduler> schedulerProvider,
      Provider<AnalyticsManager> analyticsProvider,
      Provider<SurveysDataSource> dataSourceProvider) {
    this.applicationProvider = applicationProvider;
    this.schedulerProvider = schedulerProvider;
    this.analyticsProvider = analyticsProvider;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public SurveyResponsesActivity.ViewModel get() {
    // Each provider is asked for its value on every call. Whether two view models share a
    // dependency object therefore depends on how that provider was bound, not on this factory.
    return newInstance(applicationProvider.get(), schedulerProvider.get(), analyticsProvider.get(), dataSourceProvider.get());
  }

  /**
   * Same effect as the constructor. It returns a new factory that holds the given providers
   * unchanged.
   */
  public static SurveyResponsesActivity_ViewModel_Factory create(
      Provider<Application> applicationProvider, Provider<RxScheduler> schedulerProvider,
      Provider<AnalyticsManager> analyticsProvider,
      Provider<SurveysDataSource> dataSourceProvider) {
    return new SurveyResponsesActivity_ViewModel_Factory(applicationProvider, schedulerProvider, analyticsProvider, dataSourceProvider);
  }

  /**
   * Builds a view model straight from supplied values. The parameter order mirrors the
   * constructor, so it must be kept in step with it.
   */
  public static SurveyResponsesActivity.ViewModel newInstance(Application application,
      RxScheduler scheduler, AnalyticsManager analyticsManager, SurveysDataSource dataSource) {
    return new SurveyResponsesActivity.ViewModel(application, scheduler, analyticsManager, dataSource);
  }
}

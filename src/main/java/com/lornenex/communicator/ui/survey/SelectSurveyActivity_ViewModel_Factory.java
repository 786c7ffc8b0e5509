/*
 * Builds SelectSurveyActivity.ViewModel objects on demand. The four dependency providers are
 * stored at construction and are not touched until get is called. get pulls one value from each
 * provider and hands them through newInstance to the view model's constructor, so every call to
 * get returns a new view model.
 */
package com.lornenex.communicator.ui.survey;

import android.app.Application;

import com.lornenex.communicator.data.SurveysDataSource;
import com.lornenex.communicator.service.analytics.AnalyticsManager;
import com.lornenex.core.utility.RxScheduler;

import dagger.internal.Provider;

public final class SelectSurveyActivity_ViewModel_Factory implements Provider<SelectSurveyActivity.ViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<RxScheduler> schedulerProvider;

  private final Provider<AnalyticsManager> analyticsProvider;

  private final Provider<SurveysDataSource> dataSourceProvider;

  public SelectSurveyActivity_ViewModel_Factory(
      Provider<Application> applicationProvider, Provider<RxScheduler> schedulerProvider,
      Provider<AnalyticsManager> analyticsProvider,
      Provider<SurveysDataSource> dataSourceProvider) {
    this.applicationProvider = applicationProvider;
    this.schedulerProvider = schedulerProvider;
    this.analyticsProvider = analyticsProvider;
    this.dataSourceProvider = dataSourceProvider;
  }

  /**
   * Providers are resolved here, not when the factory is built. A dependency that cannot be
   * produced therefore fails only when a view model is actually requested.
   */
  @Override
  public SelectSurveyActivity.ViewModel get() {
    return newInstance(applicationProvider.get(), schedulerProvider.get(), analyticsProvider.get(), dataSourceProvider.get());
  }

  public static SelectSurveyActivity_ViewModel_Factory create(
      Provider<Application> applicationProvider, Provider<RxScheduler> schedulerProvider,
      Provider<AnalyticsManager> analyticsProvider,
      Provider<SurveysDataSource> dataSourceProvider) {
    return new SelectSurveyActivity_ViewModel_Factory(applicationProvider, schedulerProvider, analyticsProvider, dataSourceProvider);
  }

  /**
   * Lets a caller that already holds all four dependencies skip the providers. The arguments pass
   * straight through in the order the view model constructor takes them.
   */
  public static SelectSurveyActivity.ViewModel newInstance(Application application,
      RxScheduler scheduler, AnalyticsManager analyticsManager, SurveysDataSource dataSource) {
    return new SelectSurveyActivity.ViewModel(application, scheduler, analyticsManager, dataSource);
  }
}

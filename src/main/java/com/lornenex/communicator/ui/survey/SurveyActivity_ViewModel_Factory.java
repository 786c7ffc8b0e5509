/*
 * Creates SurveyActivity.ViewModel objects from seven providers: application, scheduler,
 * analytics, survey data source, auth state manager, theme manager and alert manager. The
 * constructor and create only store these providers. All the work happens in get, which resolves
 * all seven and passes them to newInstance to run the view model constructor, so each call yields
 * a separate view model.
 */
package com.lornenex.communicator.ui.survey;

import android.app.Application;

import com.lornenex.communicator.auth.AuthStateManager;
import com.lornenex.communicator.config.ThemeManager;
import com.lornenex.communicator.data.SurveysDataSource;
import com.lornenex.communicator.service.alert.AlertManager;
import com.lornenex.communicator.service.analytics.AnalyticsManager;
import com.lornenex.core.utility.RxScheduler;

import dagger.internal.Provider;

public final class SurveyActivity_ViewModel_Factory implements Provider<SurveyActivity.ViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<RxScheduler> schedulerProvider;

  private final Provider<AnalyticsManager> analyticsProvider;

  private final Provider<SurveysDataSource> dataSourceProvider;

  private final Provider<AuthStateManager> authStateManagerProvider;

  private final Provider<ThemeManager> themeManagerProvider;

  private final Provider<AlertManager> alertManagerProvider;

  /**
   * No checks are made on the providers here. A null provider only shows up as an exception when
   * get dereferences it.
   */
  public SurveyActivity_ViewModel_Factory(Provider<Application> applicationProvider,
      Provider<RxScheduler> schedulerProvider, Provider<AnalyticsManager> analyticsProvider,
      Provider<SurveysDataSource> dataSourceProvider,
      Provider<AuthStateManager> authStateManagerProvider,
      Provider<ThemeManager> themeManagerProvider, Provider<AlertManager> alertManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.schedulerProvider = schedulerProvider;
    this.analyticsProvider = analyticsProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.authStateManagerProvider = authStateManagerProvider;
    this.themeManagerProvider = themeManagerProvider;
    this.alertManagerProvider = alertManagerProvider;
  }

  @Override
  public SurveyActivity.ViewModel get() {
    // Java evaluates the arguments left to right. If one provider throws, the ones before it have
    // already been called, and no view model is built.
    return newInstance(applicationProvider.get(), schedulerProvider.get(), analyticsProvider.get(), dataSourceProvider.get(), authStateManagerProvider.get(), themeManagerProvider.get(), alertManagerProvider.get());
  }

  /**
   * Builds a fresh factory around the given providers with nothing cached, so two calls give two
   * independent factories.
   */
  public static SurveyActivity_ViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<RxScheduler> schedulerProvider, Provider<AnalyticsManager> analyticsProvider,
      Provider<SurveysDataSource> dataSourceProvider,
      Provider<AuthStateManager> authStateManagerProvider,
      Provider<ThemeManager> themeManagerProvider, Provider<AlertManager> alertManagerProvider) {
    return new SurveyActivity_ViewModel_Factory(applicationProvider, schedulerProvider, analyticsProvider, dataSourceProvider, authStateManagerProvider, themeManagerProvider, alertManagerProvider);
  }

  /**
   * Maps arguments to the view model constructor by position. If that constructor gains or
   * reorders a dependency, this signature, the get call and both provider lists above must change
   * together.
   */
  public static SurveyActivity.ViewModel newInstance(Application application,
      RxScheduler scheduler, AnalyticsManager analyticsManager, SurveysDataSource dataSource,
      AuthStateManager authStateManager, ThemeManager themeManager, AlertManager alertManager) {
    return new SurveyActivity.ViewModel(application, scheduler, analyticsManager, dataSource, authStateManager, themeManager, alertManager);
  }
}

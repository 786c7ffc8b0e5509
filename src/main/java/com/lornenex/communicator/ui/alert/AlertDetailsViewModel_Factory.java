/*
 * Creates AlertDetailsViewModel instances from ten providers. These cover the application, an Rx
 * scheduler, analytics, four data sources for alerts, severity assessment, surveys and feedback,
 * the alert manager, preferences and a translation helper. create captures the providers. get
 * resolves all ten in constructor order and returns a new view model each time. newInstance builds
 * one from values already in hand. No instance is cached here, so any reuse is up to whoever holds
 * the returned view model.
 */
package com.lornenex.communicator.ui.alert;

import android.app.Application;

import com.lornenex.communicator.config.SharedPrefManager;
import com.lornenex.communicator.data.AlertsDataSource;
import com.lornenex.communicator.data.FeedbackDataSource;
import com.lornenex.communicator.data.SeverityAssessmentDataSource;
import com.lornenex.communicator.data.SurveysDataSource;
import com.lornenex.communicator.service.alert.AlertManager;
import com.lornenex.communicator.service.analytics.AnalyticsManager;
import com.lornenex.communicator.ui.translation.TranslationHelper;
import com.lornenex.core.utility.RxScheduler;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AlertDetailsViewModel_Factory implements Provider<AlertDetailsViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<RxScheduler> schedulerProvider;

  private final Provider<AnalyticsManager> analyticsProvider;

  private final Provider<AlertsDataSource> alertsDataSourceProvider;

  // Passed fifth to the view model constructor, between the alerts source and the surveys source,
  // in get and in newInstance alike.
  private final Provider<SeverityAssessmentDataSource> questionnaireDataSourceProvider;

  private final Provider<SurveysDataSource> surveysDataSourceProvider;

  private final Provider<FeedbackDataSource> feedbackDataSourceProvider;

  private final Provider<AlertManager> alertManagerProvider;

  private final Provider<SharedPrefManager> prefManagerProvider;

  private final Provider<TranslationHelper> translateHelperProvider;

  // Stores the providers without calling them, so building this factory constructs none of its
  // dependencies.
  public AlertDetailsViewModel_Factory(Provider<Application> applicationProvider,
      Provider<RxScheduler> schedulerProvider, Provider<AnalyticsManager> analyticsProvider,
      Provider<AlertsDataSource> alertsDataSourceProvider,
      Provider<SeverityAssessmentDataSource> questionnaireDataSourceProvider,
      Provider<SurveysDataSource> surveysDataSourceProvider,
      Provider<FeedbackDataSource> feedbackDataSourceProvider,
      Provider<AlertManager> alertManagerProvider,
      Provider<SharedPrefManager> prefManagerProvider,
      Provider<TranslationHelper> translateHelperProvider) {
    this.applicationProvider = applicationProvider;
    this.schedulerProvider = schedulerProvider;
    this.analyticsProvider = analyticsProvider;
    this.alertsDataSourceProvider = alertsDataSourceProvider;
    this.questionnaireDataSourceProvider = questionnaireDataSourceProvider;
    this.surveysDataSourceProvider = surveysDataSourceProvider;
    this.feedbackDataSourceProvider = feedbackDataSourceProvider;
    this.alertManagerProvider = alertManagerProvider;
    this.prefManagerProvider = prefManagerProvider;
    this.translateHelperProvider = translateHelperProvider;
  }

  @Override
  public AlertDetailsViewModel get() {
    // Each call resolves all ten providers before the constructor runs. An exception from any of
    // them stops construction, and the providers after it are not called.
    return newInstance(applicationProvider.get(), schedulerProvider.get(), analyticsProvider.get(), alertsDataSourceProvider.get(), questionnaireDataSourceProvider.get(), surveysDataSourceProvider.get(), feedbackDataSourceProvider.get(), alertManagerProvider.get(), prefManagerProvider.get(), translateHelperProvider.get());
  }

  public static AlertDetailsViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<RxScheduler> schedulerProvider, Provider<AnalyticsManager> analyticsProvider,
      Provider<AlertsDataSource> alertsDataSourceProvider,
      Provider<SeverityAssessmentDataSource> questionnaireDataSourceProvider,
      Provider<SurveysDataSource> surveysDataSourceProvider,
      Provider<FeedbackDataSource> feedbackDataSourceProvider,
      Provider<AlertManager> alertManagerProvider,
      Provider<SharedPrefManager> prefManagerProvider,
      Provider<TranslationHelper> translateHelperProvider) {
    return new AlertDetailsViewModel_Factory(applicationProvider, schedulerProvider, analyticsProvider, alertsDataSourceProvider, questionnaireDataSourceProvider, surveysDataSourceProvider, feedbackDataSourceProvider, alertManagerProvider, prefManagerProvider, translateHelperProvider);
  }

  // Direct construction path for code that already holds all ten dependencies, such as a test that
  // passes stubs; the order must match the view model constructor.
  public static AlertDetailsViewModel newInstance(Application application,
      RxScheduler scheduler, AnalyticsManager analyticsManager,
      AlertsDataSource alertsDataSource, SeverityAssessmentDataSource questionnaireDataSource,
      SurveysDataSource surveysDataSource, FeedbackDataSource feedbackDataSource,
      AlertManager alertManager, SharedPrefManager prefManager,
      TranslationHelper translateHelper) {
    return new AlertDetailsViewModel(application, scheduler, analyticsManager, alertsDataSource, questionnaireDataSource, surveysDataSource, feedbackDataSource, alertManager, prefManager, translateHelper);
  }
}

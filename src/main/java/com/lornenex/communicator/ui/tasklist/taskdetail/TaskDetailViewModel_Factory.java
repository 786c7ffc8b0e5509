/*
 * Produces TaskDetailViewModel instances for dependency injection by holding seven providers and
 * asking each for a value whenever get() runs. Those values go through newInstance, which is the
 * only place the view model constructor is called, so get() and direct callers build it the same
 * way. create() wraps a set of providers in a new factory. The only state is the final provider
 * references.
 */
package com.lornenex.communicator.ui.tasklist.taskdetail;

import android.app.Application;

import com.lornenex.communicator.auth.Session;
import com.lornenex.communicator.data.TasklistsDataSource;
import com.lornenex.communicator.service.analytics.AnalyticsManager;
import com.lornenex.communicator.service.translation.TranslationProvider;
import com.lornenex.communicator.ui.translation.TranslationHelper;
import com.lornenex.core.utility.RxScheduler;

import dagger.internal.Provider;

/**
 * Because it implements Provider, the factory can be handed to any code that expects a Provider of
 * the view model.
 */
public final class TaskDetailViewModel_Factory implements Provider<TaskDetailViewModel> {
  /**
   * Providers are stored unresolved, so no dependency is fetched until get() is called.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<RxScheduler> schedulerProvider;

  private final Provider<AnalyticsManager> analyticsProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<TasklistsDataSource> dataSourceProvider;

  private final Provider<TranslationProvider> translationProvider;

  private final Provider<TranslationHelper> translationHelperProvider;

  /**
   * Only stores the references; a null provider is not caught here and surfaces as a
   * NullPointerException at the first get().
   */
  public TaskDetailViewModel_Factory(Provider<Application> applicationProvider,
      Provider<RxScheduler> schedulerProvider, Provider<AnalyticsManager> analyticsProvider,
      Provider<Session> sessionProvider, Provider<TasklistsDataSource> dataSourceProvider,
      Provider<TranslationProvider> translationProvider,
      Provider<TranslationHelper> translationHelperProvider) {
    this.applicationProvider = applicationProvider;
    this.schedulerProvider = schedulerProvider;
    this.analyticsProvider = analyticsProvider;
    this.sessionProvider = sessionProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.translationProvider = translationProvider;
    this.translationHelperProvider = translationHelperProvider;
  }

  @Override
  public TaskDetailViewModel get() {
    // Java evaluates arguments left to right, so each provider is called once per get() in
    // declaration order; the order must match newInstance's parameter list.
    return newInstance(applicationProvider.get(), schedulerProvider.get(), analyticsProvider.get(), sessionProvider.get(), dataSourceProvider.get(), translationProvider.get(), translationHelperProvider.get());
  }

  /**
   * Gives the same result as the constructor; each call returns a separate factory.
   */
  public static TaskDetailViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<RxScheduler> schedulerProvider, Provider<AnalyticsManager> analyticsProvider,
      Provider<Session> sessionProvider, Provider<TasklistsDataSource> dataSourceProvider,
      Provider<TranslationProvider> translationProvider,
      Provider<TranslationHelper> translationHelperProvider) {
    return new TaskDetailViewModel_Factory(applicationProvider, schedulerProvider, analyticsProvider, sessionProvider, dataSourceProvider, translationProvider, translationHelperProvider);
  }

  /**
   * Lets callers that already hold the seven values skip the providers.
   */
  public static TaskDetailViewModel newInstance(Application application,
      RxScheduler scheduler, AnalyticsManager analyticsManager, Session session,
      TasklistsDataSource dataSource, TranslationProvider translationProvider,
      TranslationHelper translationHelper) {
    return new TaskDetailViewModel(application, scheduler, analyticsManager, session, dataSource, translationProvider, translationHelper);
  }
}

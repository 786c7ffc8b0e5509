/*
 * Produces TasklistDetailViewModel instances for dependency injection from seven stored providers,
 * resolving them only when get() is called. get() pulls one value from each provider and passes
 * them to newInstance, which alone calls the view model constructor. create() is a static
 * alternative to the constructor. Unlike the task detail factory, this one takes an incidents data
 * source and a translation cache, and no session.
 */
package com.lornenex.communicator.ui.tasklist.tasklistdetail;

import android.app.Application;

import com.lornenex.communicator.data.IncidentsV1DataSource;
import com.lornenex.communicator.data.TasklistsDataSource;
import com.lornenex.communicator.service.analytics.AnalyticsManager;
import com.lornenex.communicator.service.translation.TranslationCache;
import com.lornenex.communicator.ui.translation.TranslationHelper;
import com.lornenex.core.utility.RxScheduler;

import dagger.internal.Provider;

/**
 * Implements Provider, so the factory can stand in wherever a Provider of this view model is
 * expected.
 */
public final class TasklistDetailViewModel_Factory implements Provider<TasklistDetailViewModel> {
  /**
   * Each field keeps a provider, not a value, so dependencies are looked up fresh for every get()
   * call rather than captured once.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<RxScheduler> schedulerProvider;

  private final Provider<AnalyticsManager> analyticsProvider;

  private final Provider<TasklistsDataSource> dataSourceProvider;

  private final Provider<IncidentsV1DataSource> incidentsDataSourceProvider;

  private final Provider<TranslationCache> translationCacheProvider;

  private final Provider<TranslationHelper> translationHelperProvider;

  /**
   * Stores references only; a null provider is not checked and would fail with a
   * NullPointerException inside get().
   */
  public TasklistDetailViewModel_Factory(Provider<Application> applicationProvider,
      Provider<RxScheduler> schedulerProvider, Provider<AnalyticsManager> analyticsProvider,
      Provider<TasklistsDataSource> dataSourceProvider,
      Provider<IncidentsV1DataSource> incidentsDataSourceProvider,
      Provider<TranslationCache> translationCacheProvider,
      Provider<TranslationHelper> translationHelperProvider) {
    this.applicationProvider = applicationProvider;
    this.schedulerProvider = schedulerProvider;
    this.analyticsProvider = analyticsProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.incidentsDataSourceProvider = incidentsDataSourceProvider;
    this.translationCacheProvider = translationCacheProvider;
    this.translationHelperProvider = translationHelperProvider;
  }

  @Override
  public TasklistDetailViewModel get() {
    // Arguments are evaluated left to right, so the providers run once each in field order, and
    // that order must line up with newInstance's parameters.
    return newInstance(applicationProvider.get(), schedulerProvider.get(), analyticsProvider.get(), dataSourceProvider.get(), incidentsDataSourceProvider.get(), translationCacheProvider.get(), translationHelperProvider.get());
  }

  /**
   * Same as calling the constructor; a new factory is returned on each call.
   */
  public static TasklistDetailViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<RxScheduler> schedulerProvider, Provider<AnalyticsManager> analyticsProvider,
      Provider<TasklistsDataSource> dataSourceProvider,
      Provider<IncidentsV1DataSource> incidentsDataSourceProvider,
      Provider<TranslationCache> translationCacheProvider,
      Provider<TranslationHelper> translationHelperProvider) {
    return new TasklistDetailViewModel_Factory(applicationProvider, schedulerProvider, analyticsProvider, dataSourceProvider, incidentsDataSourceProvider, translationCacheProvider, translationHelperProvider);
  }

  /**
   * Builds the view model straight from ready values. A change to the view model's constructor
   * needs edits here and in get().
   */
  public static TasklistDetailViewModel newInstance(Application application,
      RxScheduler scheduler, AnalyticsManager analyticsManager, TasklistsDataSource dataSource,
      IncidentsV1DataSource incidentsDataSource, TranslationCache translationCache,
      TranslationHelper translationHelper) {
    return new TasklistDetailViewModel(application, scheduler, analyticsManager, dataSource, incidentsDataSource, translationCache, translationHelper);
  }
}

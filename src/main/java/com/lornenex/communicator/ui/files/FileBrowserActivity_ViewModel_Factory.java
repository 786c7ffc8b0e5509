/*
 * Builds a FileBrowserActivity.ViewModel from the same four dependencies as the
 * RecordAudioActivity view model: Application, RxScheduler, AnalyticsManager and FilesDataSource.
 * The constructor or create stores the four providers. Each get call reads them once, in that
 * order, and passes the values to newInstance, which calls the ViewModel constructor. A fresh
 * ViewModel is created on every get.
 */
package com.lornenex.communicator.ui.files;

import android.app.Application;

import com.lornenex.communicator.data.FilesDataSource;
import com.lornenex.communicator.service.analytics.AnalyticsManager;
import com.lornenex.core.utility.RxScheduler;

import dagger.internal.Provider;

public final class FileBrowserActivity_ViewModel_Factory implements Provider<FileBrowserActivity.ViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<RxScheduler> schedulerProvider;

  private final Provider<AnalyticsManager> analyticsProvider;

  private final Provider<FilesDataSource> dataSourceProvider;

  public FileBrowserActivity_ViewModel_Factory(Provider<Application> applicationProvider,
      Provider<RxScheduler> schedulerProvider, Provider<AnalyticsManager> analyticsProvider,
      Provider<FilesDataSource> dataSourceProvider) {
    this.applicationProvider = applicationProvider;
    this.schedulerProvider = schedulerProvider;
    this.analyticsProvider = analyticsProvider;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public FileBrowserActivity.ViewModel get() {
    // Four provider reads per call, with no caching, so any state held by the result comes only
    // from what the providers return.
    return newInstance(applicationProvider.get(), schedulerProvider.get(), analyticsProvider.get(), dataSourceProvider.get());
  }

  public static FileBrowserActivity_ViewModel_Factory create(
      Provider<Application> applicationProvider, Provider<RxScheduler> schedulerProvider,
      Provider<AnalyticsManager> analyticsProvider,
      Provider<FilesDataSource> dataSourceProvider) {
    return new FileBrowserActivity_ViewModel_Factory(applicationProvider, schedulerProvider, analyticsProvider, dataSourceProvider);
  }

  public static FileBrowserActivity.ViewModel newInstance(Application application,
      RxScheduler scheduler, AnalyticsManager analytics, FilesDataSource dataSource) {
    // Arguments are positional and must follow the order of the ViewModel constructor's
    // parameters. A caller can use this method directly when it already has the dependencies.
    return new FileBrowserActivity.ViewModel(application, scheduler, analytics, dataSource);
  }
}

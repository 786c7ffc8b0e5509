/*
 * Builds a RecordAudioActivity.ViewModel from an Application, an RxScheduler, an AnalyticsManager
 * and a FilesDataSource. The constructor or create keeps one provider per dependency. Each get
 * call reads all four providers once and hands the values, in that order, to newInstance, which
 * calls the ViewModel constructor. No instance is kept, so every get returns a new ViewModel.
 */
package com.lornenex.communicator.ui.core;

import android.app.Application;

import com.lornenex.communicator.data.FilesDataSource;
import com.lornenex.communicator.service.analytics.AnalyticsManager;
import com.lornenex.core.utility.RxScheduler;

import dagger.internal.Provider;

public final class RecordAudioActivity_ViewModel_Factory implements Provider<RecordAudioActivity.ViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<RxScheduler> schedulerProvider;

  private final Provider<AnalyticsManager> analyticsProvider;

  private final Provider<FilesDataSource> dataSourceProvider;

  public RecordAudioActivity_ViewModel_Factory(Provider<Application> applicationProvider,
      Provider<RxScheduler> schedulerProvider, Provider<AnalyticsManager> analyticsProvider,
      Provider<FilesDataSource> dataSourceProvider) {
    this.applicationProvider = applicationProvider;
    this.schedulerProvider = schedulerProvider;
    this.analyticsProvider = analyticsProvider;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public RecordAudioActivity.ViewModel get() {
    // One call makes four provider reads, in the same order as the constructor's parameters.
    return newInstance(applicationProvider.get(), schedulerProvider.get(), analyticsProvider.get(), dataSourceProvider.get());
  }

  public static RecordAudioActivity_ViewModel_Factory create(
      Provider<Application> applicationProvider, Provider<RxScheduler> schedulerProvider,
      Provider<AnalyticsManager> analyticsProvider,
      Provider<FilesDataSource> dataSourceProvider) {
    return new RecordAudioActivity_ViewModel_Factory(applicationProvider, schedulerProvider, analyticsProvider, dataSourceProvider);
  }

  /**
   * Lets a caller that already holds the four dependencies build the ViewModel without any
   * providers. The arguments are passed positionally, so they must follow the ViewModel
   * constructor's parameter order.
   */
  public static RecordAudioActivity.ViewModel newInstance(Application application,
      RxScheduler scheduler, AnalyticsManager analytics, FilesDataSource dataSource) {
    return new RecordAudioActivity.ViewModel(application, scheduler, analytics, dataSource);
  }
}

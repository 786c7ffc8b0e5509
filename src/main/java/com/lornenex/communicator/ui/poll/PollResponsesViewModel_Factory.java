/*
 * Creates PollResponsesViewModel instances from a data-source provider and a scheduler provider.
 * get reads each provider once and passes the values, data source first, to newInstance, which
 * calls the constructor directly.
 */
package com.lornenex.communicator.ui.poll;

import com.lornenex.communicator.data.AlertsDataSource;
import com.lornenex.core.utility.RxScheduler;

import dagger.internal.Provider;

public final class PollResponsesViewModel_Factory implements Provider<PollResponsesViewModel> {
  private final Provider<AlertsDataSource> dataSourceProvider;

  private final Provider<RxScheduler> schedulerProvider;

  public PollResponsesViewModel_Factory(Provider<AlertsDataSource> dataSourceProvider,
      Provider<RxScheduler> schedulerProvider) {
    // Providers are only stored here and read later in get.
    this.dataSourceProvider = dataSourceProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public PollResponsesViewModel get() {
    // A new view model is returned on every call, never a cached one.
    return newInstance(dataSourceProvider.get(), schedulerProvider.get());
  }

  public static PollResponsesViewModel_Factory create(Provider<AlertsDataSource> dataSourceProvider,
      Provider<RxScheduler> schedulerProvider) {
    return new PollResponsesViewModel_Factory(dataSourceProvider, schedulerProvider);
  }

  /**
   * Direct construction path for callers that already hold both dependencies.
   */
  public static PollResponsesViewModel newInstance(AlertsDataSource dataSource,
      RxScheduler scheduler) {
    return new PollResponsesViewModel(dataSource, scheduler);
  }
}

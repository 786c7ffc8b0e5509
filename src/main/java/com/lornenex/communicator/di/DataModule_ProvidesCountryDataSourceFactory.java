/*
 * Supplies a CountryDataSource built by DataModule.providesCountryDataSource from a
 * SharedPrefManager, an AnalyticsManager, a BackgroundRunner and an RxScheduler. The four
 * providers are held from construction. get() fetches one value from each and passes them to the
 * static providesCountryDataSource. That method also serves callers holding the dependencies
 * directly and returns the module's object after a null check.
 */
package com.lornenex.communicator.di;

import com.lornenex.communicator.config.SharedPrefManager;
import com.lornenex.communicator.data.CountryDataSource;
import com.lornenex.communicator.service.analytics.AnalyticsManager;
import com.lornenex.communicator.util.BackgroundRunner;
import com.lornenex.core.utility.RxScheduler;

import dagger.internal.Provider;

import dagger.internal.Preconditions;

public final class DataModule_ProvidesCountryDataSourceFactory implements Provider<CountryDataSource> {
  private final DataModule module;

  private final Provider<SharedPrefManager> prefsProvider;

  private final Provider<AnalyticsManager> analyticsProvider;

  private final Provider<BackgroundRunner> backgroundRunnerProvider;

  private final Provider<RxScheduler> schedulerProvider;

  /**
   * Stores the four providers without calling them, so no dependency is obtained until get() runs.
   */
  public DataModule_ProvidesCountryDataSourceFactory(DataModule module,
      Provider<SharedPrefManager> prefsProvider, Provider<AnalyticsManager> analyticsProvider,
      Provider<BackgroundRunner> backgroundRunnerProvider,
      Provider<RxScheduler> schedulerProvider) {
    this.module = module;
    this.prefsProvider = prefsProvider;
    this.analyticsProvider = analyticsProvider;
    this.backgroundRunnerProvider = backgroundRunnerProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public CountryDataSource get() {
    // Each call fetches prefs, analytics, runner and scheduler in that order and invokes the
    // module anew. The result is not shared unless the module or the providers make it so.
    return providesCountryDataSource(module, prefsProvider.get(), analyticsProvider.get(), backgroundRunnerProvider.get(), schedulerProvider.get());
  }

  public static DataModule_ProvidesCountryDataSourceFactory create(DataModule module,
      Provider<SharedPrefManager> prefsProvider, Provider<AnalyticsManager> analyticsProvider,
      Provider<BackgroundRunner> backgroundRunnerProvider,
      Provider<RxScheduler> schedulerProvider) {
    return new DataModule_ProvidesCountryDataSourceFactory(module, prefsProvider, analyticsProvider, backgroundRunnerProvider, schedulerProvider);
  }

  public static CountryDataSource providesCountryDataSource(DataModule module,
      SharedPrefManager prefs, AnalyticsManager analytics, BackgroundRunner backgroundRunner,
      RxScheduler scheduler) {
    CountryDataSource source = module.providesCountryDataSource(prefs, analytics, backgroundRunner, scheduler);
    // A null data source throws NullPointerException instead of being returned.
    Preconditions.checkNotNullFromProvides(source);
    return source;
  }
}

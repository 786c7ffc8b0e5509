/*
 * Produces BannerFragment.ViewModel objects from five providers: application, scheduler,
 * analytics, policy manager and settings data source. get resolves all five per call and passes
 * them to newInstance, which always builds a new ViewModel. The target is nested inside
 * BannerFragment. Because it is created with new BannerFragment.ViewModel and no enclosing
 * instance, it must be a static nested class.
 */
package com.lornenex.communicator.ui.banner;

import android.app.Application;

import com.lornenex.communicator.data.SettingsDataSource;
import com.lornenex.communicator.security.PolicyManager;
import com.lornenex.communicator.service.analytics.AnalyticsManager;
import com.lornenex.core.utility.RxScheduler;

import dagger.internal.Provider;

public final class BannerFragment_ViewModel_Factory implements Provider<BannerFragment.ViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<RxScheduler> schedulerProvider;

  private final Provider<AnalyticsManager> analyticsProvider;

  private final Provider<PolicyManager> policyProvider;

  private final Provider<SettingsDataSource> dataSourceProvider;

  public BannerFragment_ViewModel_Factory(Provider<Application> applicationProvider,
      Provider<RxScheduler> schedulerProvider, Provider<AnalyticsManager> analyticsProvider,
      Provider<PolicyManager> policyProvider,
      Provider<SettingsDataSource> dataSourceProvider) {
    this.applicationProvider = applicationProvider;
    this.schedulerProvider = schedulerProvider;
    this.analyticsProvider = analyticsProvider;
    this.policyProvider = policyProvider;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public BannerFragment.ViewModel get() {
    // The values follow the constructor order of application, scheduler, analytics, policy,
    // settings source. Each is resolved again on every get, so repeated calls share objects only
    // where the bindings do.
    return newInstance(applicationProvider.get(), schedulerProvider.get(), analyticsProvider.get(), policyProvider.get(), dataSourceProvider.get());
  }

  /**
   * Keeps the five providers without resolving any of them.
   */
  public static BannerFragment_ViewModel_Factory create(
      Provider<Application> applicationProvider, Provider<RxScheduler> schedulerProvider,
      Provider<AnalyticsManager> analyticsProvider, Provider<PolicyManager> policyProvider,
      Provider<SettingsDataSource> dataSourceProvider) {
    return new BannerFragment_ViewModel_Factory(applicationProvider, schedulerProvider, analyticsProvider, policyProvider, dataSourceProvider);
  }

  /**
   * Direct construction path for callers that already hold the five dependencies; each call yields
   * a separate ViewModel.
   */
  public static BannerFragment.ViewModel newInstance(Application application,
      RxScheduler scheduler, AnalyticsManager analyticsManager, PolicyManager policyManager,
      SettingsDataSource dataSource) {
    return new BannerFragment.ViewModel(application, scheduler, analyticsManager, policyManager, dataSource);
  }
}

/*
 * Builds a DisclaimerViewModel from five dependencies: Application, RxScheduler, AnalyticsManager,
 * UserDataSource and PolicyManager. The providers are stored by the constructor or by create. On
 * each get, every provider is read once, and the results go to newInstance, which calls the
 * DisclaimerViewModel constructor. Since nothing is held between calls, two get calls produce two
 * separate view models.
 */
package com.lornenex.communicator.ui.disclaimer;

import android.app.Application;

import com.lornenex.communicator.data.UserDataSource;
import com.lornenex.communicator.security.PolicyManager;
import com.lornenex.communicator.service.analytics.AnalyticsManager;
import com.lornenex.core.utility.RxScheduler;

import dagger.internal.Provider;

public final class DisclaimerViewModel_Factory implements Provider<DisclaimerViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<RxScheduler> schedulerProvider;

  private final Provider<AnalyticsManager> analyticsProvider;

  private final Provider<UserDataSource> dataSourceProvider;

  private final Provider<PolicyManager> policyProvider;

  public DisclaimerViewModel_Factory(Provider<Application> applicationProvider,
      Provider<RxScheduler> schedulerProvider, Provider<AnalyticsManager> analyticsProvider,
      Provider<UserDataSource> dataSourceProvider, Provider<PolicyManager> policyProvider) {
    this.applicationProvider = applicationProvider;
    this.schedulerProvider = schedulerProvider;
    this.analyticsProvider = analyticsProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.policyProvider = policyProvider;
  }

  @Override
  public DisclaimerViewModel get() {
    // Reads the providers left to right, five reads per call, and passes each value in the
    // position the constructor expects, with policyProvider's value going last as policyManager.
    return newInstance(applicationProvider.get(), schedulerProvider.get(), analyticsProvider.get(), dataSourceProvider.get(), policyProvider.get());
  }

  public static DisclaimerViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<RxScheduler> schedulerProvider, Provider<AnalyticsManager> analyticsProvider,
      Provider<UserDataSource> dataSourceProvider, Provider<PolicyManager> policyProvider) {
    return new DisclaimerViewModel_Factory(applicationProvider, schedulerProvider, analyticsProvider, dataSourceProvider, policyProvider);
  }

  /**
   * The parameter policyManager receives what policyProvider supplies. A caller with ready
   * instances can use this method and skip the providers entirely.
   */
  public static DisclaimerViewModel newInstance(Application application, RxScheduler scheduler,
      AnalyticsManager analytics, UserDataSource dataSource, PolicyManager policyManager) {
    return new DisclaimerViewModel(application, scheduler, analytics, dataSource, policyManager);
  }
}

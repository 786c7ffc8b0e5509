/*
 * Builds EnterEmailViewModel objects from three providers for the application, an Rx scheduler and
 * analytics. The providers are captured by the constructor or by create, and each get reads a
 * value from all three and passes them to newInstance, which calls the constructor once.
 */
package com.lornenex.communicator.ui.login;

import android.app.Application;

import com.lornenex.communicator.service.analytics.AnalyticsManager;
import com.lornenex.core.utility.RxScheduler;

import dagger.internal.Provider;

public final class EnterEmailViewModel_Factory implements Provider<EnterEmailViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<RxScheduler> schedulerProvider;

  private final Provider<AnalyticsManager> analyticsProvider;

  public EnterEmailViewModel_Factory(Provider<Application> applicationProvider,
      Provider<RxScheduler> schedulerProvider, Provider<AnalyticsManager> analyticsProvider) {
    this.applicationProvider = applicationProvider;
    this.schedulerProvider = schedulerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public EnterEmailViewModel get() {
    // Arguments follow the constructor order application, scheduler, analytics; each get returns a
    // new view model.
    return newInstance(applicationProvider.get(), schedulerProvider.get(), analyticsProvider.get());
  }

  public static EnterEmailViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<RxScheduler> schedulerProvider, Provider<AnalyticsManager> analyticsProvider) {
    return new EnterEmailViewModel_Factory(applicationProvider, schedulerProvider, analyticsProvider);
  }

  public static EnterEmailViewModel newInstance(Application application, RxScheduler scheduler,
      AnalyticsManager analyticsManager) {
    return new EnterEmailViewModel(application, scheduler, analyticsManager);
  }
}

/*
 * Builds IncidentDetailsChatsFragment.ViewModel objects from the application, a scheduler,
 * analytics, a Sendbird data source and a Sendbird wrapper. get() resolves the five providers once
 * per call and forwards the values through newInstance to the ViewModel constructor. Unlike the
 * activities, tasklists and tasks view model factories in this package, it takes no event bus.
 */
package com.lornenex.communicator.ui.incident.events.details;

import android.app.Application;

import com.lornenex.communicator.data.SendbirdDataSource;
import com.lornenex.communicator.service.analytics.AnalyticsManager;
import com.lornenex.communicator.service.chat.SendbirdWrapper;
import com.lornenex.core.utility.RxScheduler;

import dagger.internal.Provider;

public final class IncidentDetailsChatsFragment_ViewModel_Factory implements Provider<IncidentDetailsChatsFragment.ViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<RxScheduler> schedulerProvider;

  private final Provider<AnalyticsManager> analyticsProvider;

  private final Provider<SendbirdDataSource> dataSourceProvider;

  private final Provider<SendbirdWrapper> sendbirdProvider;

  /**
   * Stores the providers without resolving them, so a null one only fails when get() runs.
   */
  public IncidentDetailsChatsFragment_ViewModel_Factory(Provider<Application> applicationProvider,
      Provider<RxScheduler> schedulerProvider, Provider<AnalyticsManager> analyticsProvider,
      Provider<SendbirdDataSource> dataSourceProvider,
      Provider<SendbirdWrapper> sendbirdProvider) {
    this.applicationProvider = applicationProvider;
    this.schedulerProvider = schedulerProvider;
    this.analyticsProvider = analyticsProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.sendbirdProvider = sendbirdProvider;
  }

  @Override
  public IncidentDetailsChatsFragment.ViewModel get() {
    // Both the data source and the wrapper are fetched on every call, so each new ViewModel gets
    // whatever instances their bindings return at that moment.
    return newInstance(applicationProvider.get(), schedulerProvider.get(), analyticsProvider.get(), dataSourceProvider.get(), sendbirdProvider.get());
  }

  public static IncidentDetailsChatsFragment_ViewModel_Factory create(
      Provider<Application> applicationProvider, Provider<RxScheduler> schedulerProvider,
      Provider<AnalyticsManager> analyticsProvider,
      Provider<SendbirdDataSource> dataSourceProvider,
      Provider<SendbirdWrapper> sendbirdProvider) {
    return new IncidentDetailsChatsFragment_ViewModel_Factory(applicationProvider, schedulerProvider, analyticsProvider, dataSourceProvider, sendbirdProvider);
  }

  /**
   * Static, so code that already holds the five values can build the ViewModel directly; the
   * argument order must match the nested constructor.
   */
  public static IncidentDetailsChatsFragment.ViewModel newInstance(Application application,
      RxScheduler scheduler, AnalyticsManager analyticsManager, SendbirdDataSource dataSource,
      SendbirdWrapper sendbirdWrapper) {
    return new IncidentDetailsChatsFragment.ViewModel(application, scheduler, analyticsManager, dataSource, sendbirdWrapper);
  }
}

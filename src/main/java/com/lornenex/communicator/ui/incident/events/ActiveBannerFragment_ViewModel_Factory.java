/*
 * Builds ActiveBannerFragment.ViewModel instances from eight dependencies, each supplied by its
 * own provider. On each call, get() asks every provider for a value once and passes the values, in
 * constructor order, to newInstance, which calls the ViewModel constructor. create is a static
 * shortcut for this factory's own constructor. Nothing is cached, so each get() yields a new
 * ViewModel.
 */
package com.lornenex.communicator.ui.incident.events;

import android.app.Application;

import com.lornenex.communicator.config.SharedPrefManager;
import com.lornenex.communicator.data.IncidentsV2DataSource;
import com.lornenex.communicator.data.TasklistsDataSource;
import com.lornenex.communicator.security.PolicyManager;
import com.lornenex.communicator.service.analytics.AnalyticsManager;
import com.lornenex.core.connectivity.NetworkManager;
import com.lornenex.core.utility.RxScheduler;

import dagger.internal.Provider;

/**
 * Because it implements Provider, anything that accepts a provider of this ViewModel can hold it
 * and call get() whenever a new instance is wanted.
 */
public final class ActiveBannerFragment_ViewModel_Factory implements Provider<ActiveBannerFragment.ViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<RxScheduler> schedulerProvider;

  private final Provider<AnalyticsManager> analyticsProvider;

  private final Provider<SharedPrefManager> prefsProvider;

  private final Provider<PolicyManager> policyManagerProvider;

  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<IncidentsV2DataSource> eventsDataProvider;

  private final Provider<TasklistsDataSource> tasksDataProvider;

  /**
   * Only stores the providers. None is called or checked for null here, so a null provider
   * surfaces as a NullPointerException on the first get().
   */
  public ActiveBannerFragment_ViewModel_Factory(Provider<Application> applicationProvider,
      Provider<RxScheduler> schedulerProvider, Provider<AnalyticsManager> analyticsProvider,
      Provider<SharedPrefManager> prefsProvider, Provider<PolicyManager> policyManagerProvider,
      Provider<NetworkManager> networkManagerProvider,
      Provider<IncidentsV2DataSource> eventsDataProvider,
      Provider<TasklistsDataSource> tasksDataProvider) {
    this.applicationProvider = applicationProvider;
    this.schedulerProvider = schedulerProvider;
    this.analyticsProvider = analyticsProvider;
    this.prefsProvider = prefsProvider;
    this.policyManagerProvider = policyManagerProvider;
    this.networkManagerProvider = networkManagerProvider;
    this.eventsDataProvider = eventsDataProvider;
    this.tasksDataProvider = tasksDataProvider;
  }

  @Override
  public ActiveBannerFragment.ViewModel get() {
    // Providers are resolved in the constructor's parameter order. Whether two ViewModels share a
    // data source, analytics or network object depends on how each provider is bound, not on this
    // factory.
    return newInstance(applicationProvider.get(), schedulerProvider.get(), analyticsProvider.get(), prefsProvider.get(), policyManagerProvider.get(), networkManagerProvider.get(), eventsDataProvider.get(), tasksDataProvider.get());
  }

  public static ActiveBannerFragment_ViewModel_Factory create(
      Provider<Application> applicationProvider, Provider<RxScheduler> schedulerProvider,
      Provider<AnalyticsManager> analyticsProvider, Provider<SharedPrefManager> prefsProvider,
      Provider<PolicyManager> policyManagerProvider,
      Provider<NetworkManager> networkManagerProvider,
      Provider<IncidentsV2DataSource> eventsDataProvider,
      Provider<TasklistsDataSource> tasksDataProvider) {
    return new ActiveBannerFragment_ViewModel_Factory(applicationProvider, schedulerProvider, analyticsProvider, prefsProvider, policyManagerProvider, networkManagerProvider, eventsDataProvider, tasksDataProvider);
  }

  /**
   * Takes already-resolved values, so a caller holding them can build the ViewModel with no
   * providers. Adding a dependency to the ViewModel constructor means adding a field, a
   * constructor parameter, a create parameter and an argument here.
   */
  public static ActiveBannerFragment.ViewModel newInstance(Application application,
      RxScheduler scheduler, AnalyticsManager analyticsManager, SharedPrefManager prefManager,
      PolicyManager policyManager, NetworkManager networkManager,
      IncidentsV2DataSource eventsDataSource, TasklistsDataSource tasklistsDataSource) {
    return new ActiveBannerFragment.ViewModel(application, scheduler, analyticsManager, prefManager, policyManager, networkManager, eventsDataSource, tasklistsDataSource);
  }
}

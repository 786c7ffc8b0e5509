/*
 * Builds ChatSharedViewModel instances from seven stored providers. Each get() call asks every
 * provider for a value and passes the results to newInstance, which calls the view-model
 * constructor with them in the same order. Nothing is cached here, so every get() returns a new
 * view model holding whatever the providers returned at that moment.
 */
package com.lornenex.communicator.ui.chat;

import android.app.Application;

import com.lornenex.communicator.config.SharedPrefManager;
import com.lornenex.communicator.data.SendbirdDataSource;
import com.lornenex.communicator.service.analytics.AnalyticsManager;
import com.lornenex.communicator.service.chat.SendbirdChatProvider;
import com.lornenex.core.connectivity.NetworkManager;
import com.lornenex.core.utility.RxScheduler;

import dagger.internal.Provider;

public final class ChatSharedViewModel_Factory implements Provider<ChatSharedViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<RxScheduler> schedulerProvider;

  private final Provider<AnalyticsManager> analyticsProvider;

  private final Provider<SendbirdChatProvider> chatProvider;

  private final Provider<SendbirdDataSource> dataSourceProvider;

  private final Provider<SharedPrefManager> prefManagerProvider;

  private final Provider<NetworkManager> networkProvider;

  public ChatSharedViewModel_Factory(Provider<Application> applicationProvider,
      Provider<RxScheduler> schedulerProvider, Provider<AnalyticsManager> analyticsProvider,
      Provider<SendbirdChatProvider> chatProvider,
      Provider<SendbirdDataSource> dataSourceProvider, Provider<SharedPrefManager> prefManagerProvider,
      Provider<NetworkManager> networkProvider) {
    this.applicationProvider = applicationProvider;
    this.schedulerProvider = schedulerProvider;
    this.analyticsProvider = analyticsProvider;
    this.chatProvider = chatProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.prefManagerProvider = prefManagerProvider;
    this.networkProvider = networkProvider;
  }

  @Override
  public ChatSharedViewModel get() {
    // Arguments are evaluated left to right, so the providers are resolved in the order written.
    // If one throws, the providers after it are not called and no view model is created.
    return newInstance(applicationProvider.get(), schedulerProvider.get(), analyticsProvider.get(), chatProvider.get(), dataSourceProvider.get(), prefManagerProvider.get(), networkProvider.get());
  }

  /**
   * Does the same as the constructor. It stores the providers without calling any of them, so a
   * missing or failing dependency only shows up at the first get().
   */
  public static ChatSharedViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<RxScheduler> schedulerProvider, Provider<AnalyticsManager> analyticsProvider,
      Provider<SendbirdChatProvider> chatProvider,
      Provider<SendbirdDataSource> dataSourceProvider, Provider<SharedPrefManager> prefManagerProvider,
      Provider<NetworkManager> networkProvider) {
    return new ChatSharedViewModel_Factory(applicationProvider, schedulerProvider, analyticsProvider, chatProvider, dataSourceProvider, prefManagerProvider, networkProvider);
  }

  /**
   * Builds the view model from values that are already resolved, bypassing the providers. The
   * parameter order must match the ChatSharedViewModel constructor, so a change there needs a
   * matching change here and in get().
   */
  public static ChatSharedViewModel newInstance(Application application, RxScheduler scheduler,
      AnalyticsManager analyticsManager, SendbirdChatProvider chatProvider,
      SendbirdDataSource dataSource, SharedPrefManager prefManager, NetworkManager networkManager) {
    return new ChatSharedViewModel(application, scheduler, analyticsManager, chatProvider, dataSource, prefManager, networkManager);
  }
}

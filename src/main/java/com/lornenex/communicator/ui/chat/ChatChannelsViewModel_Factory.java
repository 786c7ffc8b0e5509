/*
 * Produces ChatChannelsViewModel objects from providers of the application, scheduler, analytics
 * manager, channels data source and chat provider. get resolves the five providers in that order
 * and forwards them to the static newInstance, which calls the constructor. create is a static
 * alternative to the public constructor, and both only store the providers.
 */
package com.lornenex.communicator.ui.chat;

import android.app.Application;

import com.lornenex.communicator.data.ChannelsDataSource;
import com.lornenex.communicator.service.analytics.AnalyticsManager;
import com.lornenex.communicator.service.chat.SendbirdChatProvider;
import com.lornenex.core.utility.RxScheduler;

import dagger.internal.Provider;

public final class ChatChannelsViewModel_Factory implements Provider<ChatChannelsViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<RxScheduler> schedulerProvider;

  private final Provider<AnalyticsManager> analyticsProvider;

  private final Provider<ChannelsDataSource> dataSourceProvider;

  /**
   * Holds a Provider, not the chat client itself; its get runs only when get on this factory runs.
   */
  private final Provider<SendbirdChatProvider> chatProvider;

  public ChatChannelsViewModel_Factory(Provider<Application> applicationProvider,
      Provider<RxScheduler> schedulerProvider, Provider<AnalyticsManager> analyticsProvider,
      Provider<ChannelsDataSource> dataSourceProvider,
      Provider<SendbirdChatProvider> chatProvider) {
    this.applicationProvider = applicationProvider;
    this.schedulerProvider = schedulerProvider;
    this.analyticsProvider = analyticsProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.chatProvider = chatProvider;
  }

  @Override
  public ChatChannelsViewModel get() {
    // A fresh ChatChannelsViewModel is built on every call. A provider that throws from get stops
    // construction before any later provider is asked.
    return newInstance(applicationProvider.get(), schedulerProvider.get(), analyticsProvider.get(), dataSourceProvider.get(), chatProvider.get());
  }

  public static ChatChannelsViewModel_Factory create(
      Provider<Application> applicationProvider, Provider<RxScheduler> schedulerProvider,
      Provider<AnalyticsManager> analyticsProvider,
      Provider<ChannelsDataSource> dataSourceProvider,
      Provider<SendbirdChatProvider> chatProvider) {
    return new ChatChannelsViewModel_Factory(applicationProvider, schedulerProvider, analyticsProvider, dataSourceProvider, chatProvider);
  }

  /**
   * Can be called directly with concrete values, bypassing the providers entirely.
   */
  public static ChatChannelsViewModel newInstance(Application application, RxScheduler scheduler,
      AnalyticsManager analyticsManager, ChannelsDataSource dataSource,
      SendbirdChatProvider chatProvider) {
    return new ChatChannelsViewModel(application, scheduler, analyticsManager, dataSource, chatProvider);
  }
}

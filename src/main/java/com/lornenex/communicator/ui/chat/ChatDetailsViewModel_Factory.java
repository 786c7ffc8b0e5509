/*
 * Creates ChatDetailsViewModel objects from providers of the chat provider, Sendbird data source,
 * analytics manager and scheduler. get fetches the four values in that order and passes them to
 * newInstance, which calls the constructor. create and the constructor only keep the providers.
 */
package com.lornenex.communicator.ui.chat;

import com.lornenex.communicator.data.SendbirdDataSource;
import com.lornenex.communicator.service.analytics.AnalyticsManager;
import com.lornenex.communicator.service.chat.SendbirdChatProvider;
import com.lornenex.core.utility.RxScheduler;

import dagger.internal.Provider;

public final class ChatDetailsViewModel_Factory implements Provider<ChatDetailsViewModel> {
  private final Provider<SendbirdChatProvider> chatProvider;

  private final Provider<SendbirdDataSource> dataSourceProvider;

  private final Provider<AnalyticsManager> analyticsProvider;

  private final Provider<RxScheduler> schedulerProvider;

  public ChatDetailsViewModel_Factory(Provider<SendbirdChatProvider> chatProvider,
      Provider<SendbirdDataSource> dataSourceProvider, Provider<AnalyticsManager> analyticsProvider,
      Provider<RxScheduler> schedulerProvider) {
    this.chatProvider = chatProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.analyticsProvider = analyticsProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public ChatDetailsViewModel get() {
    // Nothing is cached here, so two calls yield two distinct ChatDetailsViewModel objects.
    return newInstance(chatProvider.get(), dataSourceProvider.get(), analyticsProvider.get(), schedulerProvider.get());
  }

  public static ChatDetailsViewModel_Factory create(Provider<SendbirdChatProvider> chatProvider,
      Provider<SendbirdDataSource> dataSourceProvider,
      Provider<AnalyticsManager> analyticsProvider, Provider<RxScheduler> schedulerProvider) {
    return new ChatDetailsViewModel_Factory(chatProvider, dataSourceProvider, analyticsProvider, schedulerProvider);
  }

  /**
   * The scheduler comes last here, after analytics, matching the ChatDetailsViewModel constructor.
   * This method can be called directly with values already at hand.
   */
  public static ChatDetailsViewModel newInstance(SendbirdChatProvider chatProvider,
      SendbirdDataSource dataSource, AnalyticsManager analyticsManager, RxScheduler scheduler) {
    return new ChatDetailsViewModel(chatProvider, dataSource, analyticsManager, scheduler);
  }
}

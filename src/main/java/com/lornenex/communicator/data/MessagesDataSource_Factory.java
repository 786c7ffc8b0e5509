/*
 * Supplies MessagesDataSource objects from four providers: a chat provider, a SendbirdDataSource,
 * a MessagesStore and the analytics manager. get() resolves them in that order and passes them
 * through newInstance() to the constructor. Building one may therefore also build the data source
 * and the store it depends on.
 */
package com.lornenex.communicator.data;

import com.lornenex.communicator.service.analytics.AnalyticsManager;
import com.lornenex.communicator.service.chat.SendbirdChatProvider;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MessagesDataSource_Factory implements Provider<MessagesDataSource> {
  private final Provider<SendbirdChatProvider> chatProvider;

  private final Provider<SendbirdDataSource> sendBirdDataProvider;

  private final Provider<MessagesStore> storeProvider;

  private final Provider<AnalyticsManager> analyticsProvider;

  public MessagesDataSource_Factory(Provider<SendbirdChatProvider> chatProvider,
      Provider<SendbirdDataSource> sendBirdDataProvider, Provider<MessagesStore> storeProvider,
      Provider<AnalyticsManager> analyticsProvider) {
    this.chatProvider = chatProvider;
    this.sendBirdDataProvider = sendBirdDataProvider;
    this.storeProvider = storeProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public MessagesDataSource get() {
    // Arguments are evaluated left to right, so if one provider throws, no data source is returned
    // and the providers after it in this list are not called.
    return newInstance(chatProvider.get(), sendBirdDataProvider.get(), storeProvider.get(), analyticsProvider.get());
  }

  public static MessagesDataSource_Factory create(Provider<SendbirdChatProvider> chatProvider,
      Provider<SendbirdDataSource> sendBirdDataProvider, Provider<MessagesStore> storeProvider,
      Provider<AnalyticsManager> analyticsProvider) {
    return new MessagesDataSource_Factory(chatProvider, sendBirdDataProvider, storeProvider, analyticsProvider);
  }

  // Direct path for callers that already hold all four dependencies.
  public static MessagesDataSource newInstance(SendbirdChatProvider chatProvider,
      SendbirdDataSource sendBirdData, MessagesStore messagesStore,
      AnalyticsManager analyticsManager) {
    return new MessagesDataSource(chatProvider, sendBirdData, messagesStore, analyticsManager);
  }
}

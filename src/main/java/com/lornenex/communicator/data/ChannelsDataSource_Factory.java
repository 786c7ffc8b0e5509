/*
 * Supplies ChannelsDataSource objects: get() asks each of the four providers for a value in field
 * order and hands them to newInstance(), which calls the constructor. The store is one of those
 * dependencies, so building a data source can in turn build or look up a ChannelsStore.
 */
package com.lornenex.communicator.data;

import com.lornenex.communicator.config.SharedPrefManager;
import com.lornenex.communicator.service.chat.SendbirdChatProvider;
import com.lornenex.communicator.service.chat.SendbirdWrapper;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChannelsDataSource_Factory implements Provider<ChannelsDataSource> {
  private final Provider<SendbirdChatProvider> chatProvider;

  private final Provider<SendbirdWrapper> sendbirdProvider;

  // Resolved on every get(); whether data sources share one store depends on how that provider is
  // bound, not on this class.
  private final Provider<ChannelsStore> storeProvider;

  private final Provider<SharedPrefManager> prefManagerProvider;

  public ChannelsDataSource_Factory(Provider<SendbirdChatProvider> chatProvider,
      Provider<SendbirdWrapper> sendbirdProvider, Provider<ChannelsStore> storeProvider,
      Provider<SharedPrefManager> prefManagerProvider) {
    this.chatProvider = chatProvider;
    this.sendbirdProvider = sendbirdProvider;
    this.storeProvider = storeProvider;
    this.prefManagerProvider = prefManagerProvider;
  }

  @Override
  public ChannelsDataSource get() {
    return newInstance(chatProvider.get(), sendbirdProvider.get(), storeProvider.get(), prefManagerProvider.get());
  }

  public static ChannelsDataSource_Factory create(Provider<SendbirdChatProvider> chatProvider,
      Provider<SendbirdWrapper> sendbirdProvider, Provider<ChannelsStore> storeProvider,
      Provider<SharedPrefManager> prefManagerProvider) {
    return new ChannelsDataSource_Factory(chatProvider, sendbirdProvider, storeProvider, prefManagerProvider);
  }

  // Direct construction path for callers holding ready dependencies; the parameter names differ
  // from the field names, but the order is the same.
  public static ChannelsDataSource newInstance(SendbirdChatProvider chatProvider,
      SendbirdWrapper sendbirdWrapper, ChannelsStore channelsStore,
      SharedPrefManager prefManager) {
    return new ChannelsDataSource(chatProvider, sendbirdWrapper, channelsStore, prefManager);
  }
}

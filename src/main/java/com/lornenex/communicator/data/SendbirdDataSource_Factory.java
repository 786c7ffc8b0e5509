/*
 * Supplies SendbirdDataSource objects: each get() resolves the wrapper, preference manager and API
 * client providers in that order and passes the values to newInstance(), which calls the
 * constructor. MessagesDataSource_Factory takes a provider of this type, so objects from here can
 * feed that factory.
 */
package com.lornenex.communicator.data;

import com.lornenex.communicator.config.SharedPrefManager;
import com.lornenex.communicator.service.chat.SendbirdWrapper;
import com.lornenex.core.api.ApiClient;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SendbirdDataSource_Factory implements Provider<SendbirdDataSource> {
  private final Provider<SendbirdWrapper> sendbirdProvider;

  private final Provider<SharedPrefManager> prefsProvider;

  private final Provider<ApiClient> apiClientProvider;

  public SendbirdDataSource_Factory(Provider<SendbirdWrapper> sendbirdProvider,
      Provider<SharedPrefManager> prefsProvider, Provider<ApiClient> apiClientProvider) {
    this.sendbirdProvider = sendbirdProvider;
    this.prefsProvider = prefsProvider;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public SendbirdDataSource get() {
    return newInstance(sendbirdProvider.get(), prefsProvider.get(), apiClientProvider.get());
  }

  public static SendbirdDataSource_Factory create(Provider<SendbirdWrapper> sendbirdProvider,
      Provider<SharedPrefManager> prefsProvider, Provider<ApiClient> apiClientProvider) {
    return new SendbirdDataSource_Factory(sendbirdProvider, prefsProvider, apiClientProvider);
  }

  // Direct construction for callers that already hold the three dependencies; the order matches
  // get().
  public static SendbirdDataSource newInstance(SendbirdWrapper sendbirdWrapper,
      SharedPrefManager sharedPrefsManager, ApiClient apiClient) {
    return new SendbirdDataSource(sendbirdWrapper, sharedPrefsManager, apiClient);
  }
}

/*
 * Supplies ChannelsStore objects built from the Application and a SendbirdWrapper, both fetched
 * from their providers on each get() and passed on through newInstance().
 */
package com.lornenex.communicator.data;

import android.app.Application;

import com.lornenex.communicator.service.chat.SendbirdWrapper;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChannelsStore_Factory implements Provider<ChannelsStore> {
  private final Provider<Application> applicationProvider;

  private final Provider<SendbirdWrapper> sendBirdProvider;

  // Keeps both providers unresolved until get() runs.
  public ChannelsStore_Factory(Provider<Application> applicationProvider,
      Provider<SendbirdWrapper> sendBirdProvider) {
    this.applicationProvider = applicationProvider;
    this.sendBirdProvider = sendBirdProvider;
  }

  @Override
  public ChannelsStore get() {
    return newInstance(applicationProvider.get(), sendBirdProvider.get());
  }

  public static ChannelsStore_Factory create(Provider<Application> applicationProvider,
      Provider<SendbirdWrapper> sendBirdProvider) {
    return new ChannelsStore_Factory(applicationProvider, sendBirdProvider);
  }

  // Callers with both values in hand can skip the providers and construct the store here.
  public static ChannelsStore newInstance(Application application,
      SendbirdWrapper sendBirdWrapper) {
    return new ChannelsStore(application, sendBirdWrapper);
  }
}

/*
 * Supplies MessagesStore objects built from the Application and a SendbirdWrapper, fetched from
 * their providers on each get() and handed to the constructor through newInstance().
 */
package com.lornenex.communicator.data;

import android.app.Application;

import com.lornenex.communicator.service.chat.SendbirdWrapper;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MessagesStore_Factory implements Provider<MessagesStore> {
  private final Provider<Application> applicationProvider;

  private final Provider<SendbirdWrapper> sendbirdProvider;

  public MessagesStore_Factory(Provider<Application> applicationProvider,
      Provider<SendbirdWrapper> sendbirdProvider) {
    this.applicationProvider = applicationProvider;
    this.sendbirdProvider = sendbirdProvider;
  }

  @Override
  public MessagesStore get() {
    // Arguments are evaluated left to right, so the Application is fetched before the wrapper.
    return newInstance(applicationProvider.get(), sendbirdProvider.get());
  }

  public static MessagesStore_Factory create(Provider<Application> applicationProvider,
      Provider<SendbirdWrapper> sendbirdProvider) {
    return new MessagesStore_Factory(applicationProvider, sendbirdProvider);
  }

  // Builds the store without providers, for callers that already hold both values.
  public static MessagesStore newInstance(Application application,
      SendbirdWrapper sendbirdWrapper) {
    return new MessagesStore(application, sendbirdWrapper);
  }
}

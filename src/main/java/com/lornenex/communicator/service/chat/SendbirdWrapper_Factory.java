/*
 * Creates a SendbirdWrapper from a single ApiConfig provider: get resolves the config and builds a
 * new wrapper on every call, while newInstance accepts a config directly.
 */
package com.lornenex.communicator.service.chat;

import com.lornenex.communicator.config.ApiConfig;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SendbirdWrapper_Factory implements Provider<SendbirdWrapper> {
  private final Provider<ApiConfig> configProvider;

  public SendbirdWrapper_Factory(Provider<ApiConfig> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public SendbirdWrapper get() {
    return newInstance(configProvider.get());
  }

  public static SendbirdWrapper_Factory create(Provider<ApiConfig> configProvider) {
    return new SendbirdWrapper_Factory(configProvider);
  }

  public static SendbirdWrapper newInstance(ApiConfig config) {
    return new SendbirdWrapper(config);
  }
}

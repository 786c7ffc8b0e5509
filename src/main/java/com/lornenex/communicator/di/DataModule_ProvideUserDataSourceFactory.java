/*
 * Supplies a UserDataSource by passing an ApiClient, a Session, a SharedPrefManager and an Otto
 * Bus to DataModule.provideUserDataSource. get() collects the four values from their providers and
 * hands them to the static method. That static method also serves callers that already hold the
 * dependencies.
 */
package com.lornenex.communicator.di;

import com.lornenex.communicator.auth.Session;
import com.lornenex.communicator.config.SharedPrefManager;
import com.lornenex.communicator.data.UserDataSource;
import com.lornenex.core.api.ApiClient;
import com.squareup.otto.Bus;

import dagger.internal.Provider;

import dagger.internal.Preconditions;

public final class DataModule_ProvideUserDataSourceFactory implements Provider<UserDataSource> {
  private final DataModule module;

  private final Provider<ApiClient> apiClientProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<SharedPrefManager> prefManagerProvider;

  /**
   * Supplies the Otto Bus. Like the other providers it is asked on every get(), so each data
   * source receives whatever bus instance this provider yields at that moment.
   */
  private final Provider<Bus> busProvider;

  public DataModule_ProvideUserDataSourceFactory(DataModule module,
      Provider<ApiClient> apiClientProvider, Provider<Session> sessionProvider,
      Provider<SharedPrefManager> prefManagerProvider, Provider<Bus> busProvider) {
    this.module = module;
    this.apiClientProvider = apiClientProvider;
    this.sessionProvider = sessionProvider;
    this.prefManagerProvider = prefManagerProvider;
    this.busProvider = busProvider;
  }

  @Override
  public UserDataSource get() {
    // Dependencies are fetched in parameter order, client first and bus last. The module is
    // invoked again on each call.
    return provideUserDataSource(module, apiClientProvider.get(), sessionProvider.get(), prefManagerProvider.get(), busProvider.get());
  }

  public static DataModule_ProvideUserDataSourceFactory create(DataModule module,
      Provider<ApiClient> apiClientProvider, Provider<Session> sessionProvider,
      Provider<SharedPrefManager> prefManagerProvider, Provider<Bus> busProvider) {
    return new DataModule_ProvideUserDataSourceFactory(module, apiClientProvider, sessionProvider, prefManagerProvider, busProvider);
  }

  /**
   * Static form for callers holding the dependencies. It returns the module's object unchanged
   * after Preconditions.checkNotNullFromProvides.
   */
  public static UserDataSource provideUserDataSource(DataModule module, ApiClient apiClient,
      Session session, SharedPrefManager prefManager, Bus bus) {
    UserDataSource source = module.provideUserDataSource(apiClient, session, prefManager, bus);
    // Throws NullPointerException when the module returns null.
    Preconditions.checkNotNullFromProvides(source);
    return source;
  }
}

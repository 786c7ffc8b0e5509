/*
 * Builds LoginViewModel objects from five providers: API config, auth configuration, auth state
 * manager, session manager and an Rx scheduler. Unlike the other view model factories nearby, no
 * Application is passed. The providers are captured by the constructor or by create, and each get
 * reads a value from every provider and passes them to newInstance, which calls the view model
 * constructor once.
 */
package com.lornenex.communicator.ui.login;

import com.lornenex.communicator.auth.AuthConfiguration;
import com.lornenex.communicator.auth.AuthStateManager;
import com.lornenex.communicator.auth.SessionManager;
import com.lornenex.communicator.config.ApiConfig;
import com.lornenex.core.utility.RxScheduler;

import dagger.internal.Provider;

public final class LoginViewModel_Factory implements Provider<LoginViewModel> {
  private final Provider<ApiConfig> apiApiConfigProvider;

  private final Provider<AuthConfiguration> authConfigProvider;

  private final Provider<AuthStateManager> authStateManagerProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<RxScheduler> schedulerProvider;

  public LoginViewModel_Factory(Provider<ApiConfig> apiApiConfigProvider,
      Provider<AuthConfiguration> authConfigProvider,
      Provider<AuthStateManager> authStateManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<RxScheduler> schedulerProvider) {
    this.apiApiConfigProvider = apiApiConfigProvider;
    this.authConfigProvider = authConfigProvider;
    this.authStateManagerProvider = authStateManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public LoginViewModel get() {
    // The order here is API config, auth config, auth state manager, session manager, scheduler,
    // matching the LoginViewModel constructor; each get yields a new view model.
    return newInstance(apiApiConfigProvider.get(), authConfigProvider.get(), authStateManagerProvider.get(), sessionManagerProvider.get(), schedulerProvider.get());
  }

  public static LoginViewModel_Factory create(Provider<ApiConfig> apiApiConfigProvider,
      Provider<AuthConfiguration> authConfigProvider,
      Provider<AuthStateManager> authStateManagerProvider,
      Provider<SessionManager> sessionManagerProvider, Provider<RxScheduler> schedulerProvider) {
    return new LoginViewModel_Factory(apiApiConfigProvider, authConfigProvider, authStateManagerProvider, sessionManagerProvider, schedulerProvider);
  }

  /**
   * Accepts concrete dependencies, so a caller can build the view model without any provider.
   */
  public static LoginViewModel newInstance(ApiConfig apiConfig, AuthConfiguration authConfig,
      AuthStateManager authStateManager, SessionManager sessionManager, RxScheduler scheduler) {
    return new LoginViewModel(apiConfig, authConfig, authStateManager, sessionManager, scheduler);
  }
}

/*
 * Creates an AuthStateManager from the Application and the AuthConfiguration via
 * AuthModule.providesAuthStateManager. get resolves the Application first, then the
 * AuthConfiguration, and hands both to the static providesAuthStateManager. That method makes the
 * module call and throws a NullPointerException on a null result. The constructor and create keep
 * the providers without resolving them.
 */
package com.lornenex.communicator.di;

import android.app.Application;

import com.lornenex.communicator.auth.AuthConfiguration;
import com.lornenex.communicator.auth.AuthStateManager;

import dagger.internal.Provider;

import dagger.internal.Preconditions;

public final class AuthModule_ProvidesAuthStateManagerFactory implements Provider<AuthStateManager> {
  private final AuthModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<AuthConfiguration> authConfigurationProvider;

  public AuthModule_ProvidesAuthStateManagerFactory(AuthModule module,
      Provider<Application> applicationProvider,
      Provider<AuthConfiguration> authConfigurationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.authConfigurationProvider = authConfigurationProvider;
  }

  @Override
  public AuthStateManager get() {
    // Arguments are evaluated left to right, so a failure in the Application provider skips the
    // AuthConfiguration provider and the module call.
    return providesAuthStateManager(module, applicationProvider.get(), authConfigurationProvider.get());
  }

  public static AuthModule_ProvidesAuthStateManagerFactory create(AuthModule module,
      Provider<Application> applicationProvider,
      Provider<AuthConfiguration> authConfigurationProvider) {
    return new AuthModule_ProvidesAuthStateManagerFactory(module, applicationProvider, authConfigurationProvider);
  }

  /**
   * Can be called with ready-made dependencies, skipping the providers entirely.
   */
  public static AuthStateManager providesAuthStateManager(AuthModule module,
      Application application, AuthConfiguration authConfiguration) {
    AuthStateManager authStateManager = module.providesAuthStateManager(application, authConfiguration);
    Preconditions.checkNotNullFromProvides(authStateManager);
    return authStateManager;
  }
}

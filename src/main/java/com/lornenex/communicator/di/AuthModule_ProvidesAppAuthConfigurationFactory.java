/*
 * Turns the app's AuthConfiguration into an AppAuth AppAuthConfiguration through
 * AuthModule.providesAppAuthConfiguration. get resolves the AuthConfiguration provider and hands
 * off to the static providesAppAuthConfiguration, which throws a NullPointerException on a null
 * result.
 */
package com.lornenex.communicator.di;

import com.lornenex.communicator.auth.AuthConfiguration;

import dagger.internal.Provider;

import net.openid.appauth.AppAuthConfiguration;

import dagger.internal.Preconditions;

public final class AuthModule_ProvidesAppAuthConfigurationFactory implements Provider<AppAuthConfiguration> {
  private final AuthModule module;

  /**
   * The AuthConfiguration is requested on every get, so each call goes through that provider's own
   * resolution before the module runs.
   */
  private final Provider<AuthConfiguration> authConfigurationProvider;

  public AuthModule_ProvidesAppAuthConfigurationFactory(AuthModule module,
      Provider<AuthConfiguration> authConfigurationProvider) {
    this.module = module;
    this.authConfigurationProvider = authConfigurationProvider;
  }

  @Override
  public AppAuthConfiguration get() {
    return providesAppAuthConfiguration(module, authConfigurationProvider.get());
  }

  public static AuthModule_ProvidesAppAuthConfigurationFactory create(AuthModule module,
      Provider<AuthConfiguration> authConfigurationProvider) {
    return new AuthModule_ProvidesAppAuthConfigurationFactory(module, authConfigurationProvider);
  }

  public static AppAuthConfiguration providesAppAuthConfiguration(AuthModule module,
      AuthConfiguration authConfiguration) {
    AppAuthConfiguration appAuthConfiguration = module.providesAppAuthConfiguration(authConfiguration);
    Preconditions.checkNotNullFromProvides(appAuthConfiguration);
    return appAuthConfiguration;
  }
}

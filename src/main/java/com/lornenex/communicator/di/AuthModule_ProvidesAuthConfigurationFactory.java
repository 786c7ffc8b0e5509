/*
 * Derives the AuthConfiguration from an ApiConfig by calling AuthModule.providesAuthConfiguration.
 * get resolves the ApiConfig provider and hands off to the static providesAuthConfiguration, which
 * throws a NullPointerException instead of returning null.
 */
package com.lornenex.communicator.di;

import com.lornenex.communicator.auth.AuthConfiguration;
import com.lornenex.communicator.config.ApiConfig;

import dagger.internal.Provider;

import dagger.internal.Preconditions;

public final class AuthModule_ProvidesAuthConfigurationFactory implements Provider<AuthConfiguration> {
  private final AuthModule module;

  private final Provider<ApiConfig> apiConfigProvider;

  public AuthModule_ProvidesAuthConfigurationFactory(AuthModule module,
      Provider<ApiConfig> apiConfigProvider) {
    this.module = module;
    this.apiConfigProvider = apiConfigProvider;
  }

  @Override
  public AuthConfiguration get() {
    return providesAuthConfiguration(module, apiConfigProvider.get());
  }

  public static AuthModule_ProvidesAuthConfigurationFactory create(AuthModule module,
      Provider<ApiConfig> apiConfigProvider) {
    return new AuthModule_ProvidesAuthConfigurationFactory(module, apiConfigProvider);
  }

  public static AuthConfiguration providesAuthConfiguration(AuthModule module,
      ApiConfig apiConfig) {
    AuthConfiguration authConfiguration = module.providesAuthConfiguration(apiConfig);
    // Other AuthModule factories in this package take an AuthConfiguration as input. When this
    // factory backs that binding, the non-null value checked here is what they receive.
    Preconditions.checkNotNullFromProvides(authConfiguration);
    return authConfiguration;
  }
}

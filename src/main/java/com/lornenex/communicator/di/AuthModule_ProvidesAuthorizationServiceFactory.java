/*
 * Builds AppAuth's AuthorizationService from the Application and an AppAuthConfiguration via
 * AuthModule.providesAuthorizationService. get resolves the Application provider, then the
 * AppAuthConfiguration provider, and passes both to the static providesAuthorizationService. That
 * method makes the module call and throws a NullPointerException if it returns null. Creating the
 * factory resolves nothing.
 */
package com.lornenex.communicator.di;

import android.app.Application;

import dagger.internal.Provider;

import net.openid.appauth.AppAuthConfiguration;
import net.openid.appauth.AuthorizationService;

import dagger.internal.Preconditions;

public final class AuthModule_ProvidesAuthorizationServiceFactory implements Provider<AuthorizationService> {
  private final AuthModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<AppAuthConfiguration> appAuthConfigurationProvider;

  public AuthModule_ProvidesAuthorizationServiceFactory(AuthModule module,
      Provider<Application> applicationProvider,
      Provider<AppAuthConfiguration> appAuthConfigurationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.appAuthConfigurationProvider = appAuthConfigurationProvider;
  }

  @Override
  public AuthorizationService get() {
    // Each get calls the module again; whether the same AuthorizationService comes back is up to
    // providesAuthorizationService.
    return providesAuthorizationService(module, applicationProvider.get(), appAuthConfigurationProvider.get());
  }

  public static AuthModule_ProvidesAuthorizationServiceFactory create(AuthModule module,
      Provider<Application> applicationProvider,
      Provider<AppAuthConfiguration> appAuthConfigurationProvider) {
    return new AuthModule_ProvidesAuthorizationServiceFactory(module, applicationProvider, appAuthConfigurationProvider);
  }

  /**
   * The parameter is named authConfiguration but holds the AppAuthConfiguration, not the app's
   * AuthConfiguration type.
   */
  public static AuthorizationService providesAuthorizationService(AuthModule module,
      Application application, AppAuthConfiguration authConfiguration) {
    AuthorizationService authorizationService = module.providesAuthorizationService(application, authConfiguration);
    Preconditions.checkNotNullFromProvides(authorizationService);
    return authorizationService;
  }
}

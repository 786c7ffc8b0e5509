/*
 * Resolves the Application and the AppAuthConfiguration from their providers, in that order,
 * inside get. They pass through the static providesBrowserDescriptor to
 * AuthModule.providesBrowserDescriptor. The module's result is returned exactly as it comes back,
 * so any consumer of this binding has to handle a null from get. The constructor and create store
 * the module and providers only.
 */
package com.lornenex.communicator.di;

import android.app.Application;

import dagger.internal.Provider;

import net.openid.appauth.AppAuthConfiguration;
import net.openid.appauth.browser.BrowserDescriptor;

/**
 * Supplies the BrowserDescriptor that AuthModule picks for the Application and
 * AppAuthConfiguration. Unlike the other factories here, this one has no Preconditions check.
 */
public final class AuthModule_ProvidesBrowserDescriptorFactory implements Provider<BrowserDescriptor> {
  private final AuthModule module;

  private final Provider<Application> applicationProvider;

  /**
   * This is the same AppAuthConfiguration type that AuthModule_ProvidesAuthorizationServiceFactory
   * consumes.
   */
  private final Provider<AppAuthConfiguration> appAuthConfigurationProvider;

  public AuthModule_ProvidesBrowserDescriptorFactory(AuthModule module,
      Provider<Application> applicationProvider,
      Provider<AppAuthConfiguration> appAuthConfigurationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.appAuthConfigurationProvider = appAuthConfigurationProvider;
  }

  @Override
  public BrowserDescriptor get() {
    // If either provider throws, the module method is never called.
    return providesBrowserDescriptor(module, applicationProvider.get(), appAuthConfigurationProvider.get());
  }

  public static AuthModule_ProvidesBrowserDescriptorFactory create(AuthModule module,
      Provider<Application> applicationProvider,
      Provider<AppAuthConfiguration> appAuthConfigurationProvider) {
    return new AuthModule_ProvidesBrowserDescriptorFactory(module, applicationProvider, appAuthConfigurationProvider);
  }

  // May return null when no suitable browser is available.
  public static BrowserDescriptor providesBrowserDescriptor(AuthModule module,
      Application application, AppAuthConfiguration appAuthConfiguration) {
    return module.providesBrowserDescriptor(application, appAuthConfiguration);
  }
}

/*
 * Supplies the OAuth2TokenProvider made by DataModule.providesTokenProvider from an
 * AuthStateManager, an authorization service and an AnalyticsManager. The authorization service is
 * not fetched here. Instead, get() wraps its provider in a Lazy, so the token provider decides
 * when, if ever, that service is obtained.
 */
package com.lornenex.communicator.di;

import com.lornenex.communicator.auth.AuthStateManager;
import com.lornenex.communicator.service.analytics.AnalyticsManager;
import com.lornenex.core.api.auth.OAuth2TokenProvider;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import dagger.internal.Preconditions;

public final class DataModule_ProvidesTokenProviderFactory implements Provider<OAuth2TokenProvider> {
  private final DataModule module;

  private final Provider<AuthStateManager> authStateManagerProvider;

  /**
   * Declared without a type argument, so its element type is not checked here. It is only passed
   * to DoubleCheck.lazy and is never called directly.
   */
  private final Provider authorizationServiceLazyProvider;

  private final Provider<AnalyticsManager> analyticsProvider;

  public DataModule_ProvidesTokenProviderFactory(DataModule module,
      Provider<AuthStateManager> authStateManagerProvider,
      Provider authorizationServiceLazyProvider,
      Provider<AnalyticsManager> analyticsProvider) {
    this.module = module;
    this.authStateManagerProvider = authStateManagerProvider;
    this.authorizationServiceLazyProvider = authorizationServiceLazyProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public OAuth2TokenProvider get() {
    // DoubleCheck.lazy returns a Lazy that calls the provider on its first get() and caches that
    // value. A new Lazy is made on each call here, so the cache belongs to one token provider and
    // is not shared across calls.
    return providesTokenProvider(module, authStateManagerProvider.get(), DoubleCheck.lazy(authorizationServiceLazyProvider), analyticsProvider.get());
  }

  public static DataModule_ProvidesTokenProviderFactory create(DataModule module,
      Provider<AuthStateManager> authStateManagerProvider,
      Provider authorizationServiceLazyProvider,
      Provider<AnalyticsManager> analyticsProvider) {
    return new DataModule_ProvidesTokenProviderFactory(module, authStateManagerProvider, authorizationServiceLazyProvider, analyticsProvider);
  }

  public static OAuth2TokenProvider providesTokenProvider(DataModule module,
      AuthStateManager authStateManager, Lazy authorizationServiceLazy,
      AnalyticsManager analytics) {
    OAuth2TokenProvider provider = module.providesTokenProvider(authStateManager, authorizationServiceLazy, analytics);
    // Throws NullPointerException if the module returned null.
    Preconditions.checkNotNullFromProvides(provider);
    return provider;
  }
}

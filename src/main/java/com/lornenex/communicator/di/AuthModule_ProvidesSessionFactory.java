/*
 * Produces a Session by resolving an AuthStateManager, a SharedPrefManager and the Application and
 * passing them to AuthModule.providesSession. get resolves the three providers in that order and
 * hands off to the static providesSession. That method makes the module call and throws a
 * NullPointerException on a null result. The constructor and create keep references only, so no
 * dependency is touched until get.
 */
package com.lornenex.communicator.di;

import android.app.Application;

import com.lornenex.communicator.auth.AuthStateManager;
import com.lornenex.communicator.auth.Session;
import com.lornenex.communicator.config.SharedPrefManager;

import dagger.internal.Provider;

import dagger.internal.Preconditions;

public final class AuthModule_ProvidesSessionFactory implements Provider<Session> {
  private final AuthModule module;

  private final Provider<AuthStateManager> authStateManagerProvider;

  private final Provider<SharedPrefManager> prefManagerProvider;

  private final Provider<Application> applicationProvider;

  /**
   * Unlike the other AuthModule factories here that take it, this one lists the Application last.
   * The order here, in create and in the module call must match; the three types differ, so a
   * mismatch would not compile.
   */
  public AuthModule_ProvidesSessionFactory(AuthModule module,
      Provider<AuthStateManager> authStateManagerProvider,
      Provider<SharedPrefManager> prefManagerProvider,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.authStateManagerProvider = authStateManagerProvider;
    this.prefManagerProvider = prefManagerProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Session get() {
    // A provider that throws stops the ones after it, since arguments are evaluated left to right.
    return providesSession(module, authStateManagerProvider.get(), prefManagerProvider.get(), applicationProvider.get());
  }

  public static AuthModule_ProvidesSessionFactory create(AuthModule module,
      Provider<AuthStateManager> authStateManagerProvider,
      Provider<SharedPrefManager> prefManagerProvider,
      Provider<Application> applicationProvider) {
    return new AuthModule_ProvidesSessionFactory(module, authStateManagerProvider, prefManagerProvider, applicationProvider);
  }

  public static Session providesSession(AuthModule module, AuthStateManager authStateManager,
      SharedPrefManager prefManager, Application application) {
    Session session = module.providesSession(authStateManager, prefManager, application);
    Preconditions.checkNotNullFromProvides(session);
    return session;
  }
}

/*
 * Produces a PolicyManager by passing the Application from its provider to
 * SecurityModule.providePolicyManager. get() and the static providePolicyManager share the same
 * path and null check.
 */
package com.lornenex.communicator.di;

import android.app.Application;

import com.lornenex.communicator.security.PolicyManager;

import dagger.internal.Provider;

import dagger.internal.Preconditions;

public final class SecurityModule_ProvidePolicyManagerFactory implements Provider<PolicyManager> {
  private final SecurityModule module;

  private final Provider<Application> applicationProvider;

  public SecurityModule_ProvidePolicyManagerFactory(SecurityModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PolicyManager get() {
    // The Application is fetched and the module called on every invocation. This class keeps no
    // PolicyManager itself.
    return providePolicyManager(module, applicationProvider.get());
  }

  public static SecurityModule_ProvidePolicyManagerFactory create(SecurityModule module,
      Provider<Application> applicationProvider) {
    return new SecurityModule_ProvidePolicyManagerFactory(module, applicationProvider);
  }

  public static PolicyManager providePolicyManager(SecurityModule module, Application application) {
    PolicyManager manager = module.providePolicyManager(application);
    // A null manager throws NullPointerException.
    Preconditions.checkNotNullFromProvides(manager);
    return manager;
  }
}

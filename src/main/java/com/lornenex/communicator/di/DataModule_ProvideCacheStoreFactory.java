/*
 * Provides the CacheStore by resolving the Application and a PolicyManager and passing them to
 * DataModule.provideCacheStore. A null result is rejected before it is returned.
 */
package com.lornenex.communicator.di;

import android.app.Application;

import com.lornenex.communicator.security.PolicyManager;
import com.lornenex.communicator.service.cache.CacheStore;

import dagger.internal.Provider;

import dagger.internal.Preconditions;

public final class DataModule_ProvideCacheStoreFactory implements Provider {
  private final DataModule module;

  private final Provider applicationProvider;

  /**
   * Raw provider whose value get() casts to PolicyManager, so binding another type fails with
   * ClassCastException.
   */
  private final Provider policyProvider;

  public DataModule_ProvideCacheStoreFactory(DataModule module,
      Provider applicationProvider, Provider policyProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.policyProvider = policyProvider;
  }

  @Override
  public CacheStore get() {
    // The Application is resolved before the policy, and both are resolved again on each call.
    return provideCacheStore(module, (Application) applicationProvider.get(), (PolicyManager) policyProvider.get());
  }

  public static DataModule_ProvideCacheStoreFactory create(DataModule module,
      Provider applicationProvider, Provider policyProvider) {
    return new DataModule_ProvideCacheStoreFactory(module, applicationProvider, policyProvider);
  }

  public static CacheStore provideCacheStore(DataModule instance, Application context,
      PolicyManager policy) {
    CacheStore store = instance.provideCacheStore(context, policy);
    // Throws NullPointerException if the module returns null.
    Preconditions.checkNotNullFromProvides(store);
    return store;
  }
}

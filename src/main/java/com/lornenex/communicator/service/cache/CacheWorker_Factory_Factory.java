/*
 * Builds CacheWorker.Factory objects for dependency injection by taking one value from each of
 * nine providers and passing them, in a fixed order, to the CacheWorker.Factory constructor. The
 * static create method wraps the providers in a new instance of this class. get resolves every
 * provider on each call, and newInstance lets callers that already hold the nine values skip the
 * providers. The only state is the final provider references, so each get call returns a newly
 * built factory object.
 */
package com.lornenex.communicator.service.cache;

import com.lornenex.communicator.auth.Session;
import com.lornenex.communicator.config.SharedPrefManager;
import com.lornenex.communicator.security.PolicyManager;
import com.lornenex.communicator.service.analytics.AnalyticsManager;
import com.lornenex.communicator.service.sync.SyncStore;
import com.lornenex.core.api.ApiClient;
import com.lornenex.core.connectivity.NetworkManager;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CacheWorker_Factory_Factory implements Provider<CacheWorker.Factory> {
  // Providers are held instead of resolved values, so each dependency is looked up only when get
  // runs, not when this object is built.
  private final Provider<CacheManager> cacheManagerProvider;

  private final Provider<CacheStore> cacheStoreProvider;

  private final Provider<SyncStore> syncStoreProvider;

  private final Provider<AnalyticsManager> analyticsProvider;

  private final Provider<PolicyManager> policyProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<ApiClient> apiClientProvider;

  private final Provider<SharedPrefManager> prefsProvider;

  private final Provider<NetworkManager> networkProvider;

  public CacheWorker_Factory_Factory(Provider<CacheManager> cacheManagerProvider,
      Provider<CacheStore> cacheStoreProvider, Provider<SyncStore> syncStoreProvider,
      Provider<AnalyticsManager> analyticsProvider, Provider<PolicyManager> policyProvider,
      Provider<Session> sessionProvider, Provider<ApiClient> apiClientProvider,
      Provider<SharedPrefManager> prefsProvider, Provider<NetworkManager> networkProvider) {
    this.cacheManagerProvider = cacheManagerProvider;
    this.cacheStoreProvider = cacheStoreProvider;
    this.syncStoreProvider = syncStoreProvider;
    this.analyticsProvider = analyticsProvider;
    this.policyProvider = policyProvider;
    this.sessionProvider = sessionProvider;
    this.apiClientProvider = apiClientProvider;
    this.prefsProvider = prefsProvider;
    this.networkProvider = networkProvider;
  }

  @Override
  public CacheWorker.Factory get() {
    // Each provider's get is called left to right on every call; if one throws, the later
    // providers are not called and no factory is built.
    return newInstance(cacheManagerProvider.get(), cacheStoreProvider.get(), syncStoreProvider.get(), analyticsProvider.get(), policyProvider.get(), sessionProvider.get(), apiClientProvider.get(), prefsProvider.get(), networkProvider.get());
  }

  public static CacheWorker_Factory_Factory create(
      Provider<CacheManager> cacheManagerProvider, Provider<CacheStore> cacheStoreProvider,
      Provider<SyncStore> syncStoreProvider, Provider<AnalyticsManager> analyticsProvider,
      Provider<PolicyManager> policyProvider, Provider<Session> sessionProvider,
      Provider<ApiClient> apiClientProvider, Provider<SharedPrefManager> prefsProvider,
      Provider<NetworkManager> networkProvider) {
    return new CacheWorker_Factory_Factory(cacheManagerProvider, cacheStoreProvider, syncStoreProvider, analyticsProvider, policyProvider, sessionProvider, apiClientProvider, prefsProvider, networkProvider);
  }

  // Takes dependencies that are already resolved, so other wiring or tests can build a
  // CacheWorker.Factory without providers; the parameter order mirrors the constructor.
  public static CacheWorker.Factory newInstance(CacheManager cacheManager, CacheStore cacheStore,
      SyncStore syncStore, AnalyticsManager analyticsManager, PolicyManager policyManager,
      Session session, ApiClient apiClient, SharedPrefManager prefs, NetworkManager networkManager) {
    return new CacheWorker.Factory(cacheManager, cacheStore, syncStore, analyticsManager, policyManager, session, apiClient, prefs, networkManager);
  }
}

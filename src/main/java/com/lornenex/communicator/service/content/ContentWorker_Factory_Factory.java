/*
 * Builds ContentWorker.Factory objects by resolving seven providers (content manager, downloader,
 * indexer, preferences, analytics, policy and session) and passing them to the factory constructor
 * in that order. create wraps the providers. get resolves all seven on each call and returns a new
 * ContentWorker.Factory. newInstance skips the providers for callers that already hold the values.
 */
package com.lornenex.communicator.service.content;

import com.lornenex.communicator.auth.Session;
import com.lornenex.communicator.config.SharedPrefManager;
import com.lornenex.communicator.security.PolicyManager;
import com.lornenex.communicator.service.analytics.AnalyticsManager;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ContentWorker_Factory_Factory implements Provider<ContentWorker.Factory> {
  private final Provider<ContentManager> contentManagerProvider;

  private final Provider<ContentDownloader> downloaderProvider;

  // Resolving this provider may itself build a ContentIndexer through ContentIndexer_Factory,
  // which resolves four more dependencies, so a single get here can cascade through several
  // constructors.
  private final Provider<ContentIndexer> indexerProvider;

  private final Provider<SharedPrefManager> prefManagerProvider;

  private final Provider<AnalyticsManager> analyticsProvider;

  private final Provider<PolicyManager> policyProvider;

  private final Provider<Session> sessionProvider;

  public ContentWorker_Factory_Factory(Provider<ContentManager> contentManagerProvider,
      Provider<ContentDownloader> downloaderProvider, Provider<ContentIndexer> indexerProvider,
      Provider<SharedPrefManager> prefManagerProvider, Provider<AnalyticsManager> analyticsProvider,
      Provider<PolicyManager> policyProvider, Provider<Session> sessionProvider) {
    this.contentManagerProvider = contentManagerProvider;
    this.downloaderProvider = downloaderProvider;
    this.indexerProvider = indexerProvider;
    this.prefManagerProvider = prefManagerProvider;
    this.analyticsProvider = analyticsProvider;
    this.policyProvider = policyProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public ContentWorker.Factory get() {
    // Arguments are evaluated left to right; if any provider throws, the exception leaves get and
    // the providers after it are not called.
    return newInstance(contentManagerProvider.get(), downloaderProvider.get(), indexerProvider.get(), prefManagerProvider.get(), analyticsProvider.get(), policyProvider.get(), sessionProvider.get());
  }

  public static ContentWorker_Factory_Factory create(
      Provider<ContentManager> contentManagerProvider,
      Provider<ContentDownloader> downloaderProvider, Provider<ContentIndexer> indexerProvider,
      Provider<SharedPrefManager> prefManagerProvider, Provider<AnalyticsManager> analyticsProvider,
      Provider<PolicyManager> policyProvider, Provider<Session> sessionProvider) {
    return new ContentWorker_Factory_Factory(contentManagerProvider, downloaderProvider, indexerProvider, prefManagerProvider, analyticsProvider, policyProvider, sessionProvider);
  }

  // The parameter order is the contract with the ContentWorker.Factory constructor, so adding a
  // dependency means changing this method, get and create together.
  public static ContentWorker.Factory newInstance(ContentManager contentManager,
      ContentDownloader contentDownloader, ContentIndexer contentIndexer,
      SharedPrefManager prefManager, AnalyticsManager analyticsManager, PolicyManager policyManager,
      Session session) {
    return new ContentWorker.Factory(contentManager, contentDownloader, contentIndexer, prefManager, analyticsManager, policyManager, session);
  }
}

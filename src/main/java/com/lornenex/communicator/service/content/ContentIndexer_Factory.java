/*
 * Constructs ContentIndexer objects from four providers: a content DAO, a content store, an
 * HtmlProcessor and analytics. get resolves each provider in the order the indexer constructor
 * takes them and returns a new indexer each time. create serves provider-based wiring, and
 * newInstance serves direct construction with values already in hand.
 */
package com.lornenex.communicator.service.content;

import com.lornenex.communicator.database.content.ContentDao;
import com.lornenex.communicator.service.analytics.AnalyticsManager;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ContentIndexer_Factory implements Provider<ContentIndexer> {
  private final Provider<ContentDao> contentDaoProvider;

  private final Provider<ContentStore> storeProvider;

  // When this provider is ContentIndexer_HtmlProcessor_Factory, each indexer receives its own
  // newly built processor, because that factory creates one per get call.
  private final Provider<ContentIndexer.HtmlProcessor> htmlProcessorProvider;

  private final Provider<AnalyticsManager> analyticsProvider;

  public ContentIndexer_Factory(Provider<ContentDao> contentDaoProvider,
      Provider<ContentStore> storeProvider,
      Provider<ContentIndexer.HtmlProcessor> htmlProcessorProvider,
      Provider<AnalyticsManager> analyticsProvider) {
    this.contentDaoProvider = contentDaoProvider;
    this.storeProvider = storeProvider;
    this.htmlProcessorProvider = htmlProcessorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public ContentIndexer get() {
    return newInstance(contentDaoProvider.get(), storeProvider.get(), htmlProcessorProvider.get(), analyticsProvider.get());
  }

  public static ContentIndexer_Factory create(Provider<ContentDao> contentDaoProvider,
      Provider<ContentStore> storeProvider,
      Provider<ContentIndexer.HtmlProcessor> htmlProcessorProvider,
      Provider<AnalyticsManager> analyticsProvider) {
    return new ContentIndexer_Factory(contentDaoProvider, storeProvider, htmlProcessorProvider, analyticsProvider);
  }

  public static ContentIndexer newInstance(ContentDao contentDao, ContentStore store,
      ContentIndexer.HtmlProcessor htmlProcessor, AnalyticsManager analyticsManager) {
    return new ContentIndexer(contentDao, store, htmlProcessor, analyticsManager);
  }
}

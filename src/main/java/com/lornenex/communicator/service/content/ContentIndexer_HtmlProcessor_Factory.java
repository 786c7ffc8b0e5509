/*
 * Provides ContentIndexer.HtmlProcessor instances, which need no dependencies. create always
 * returns the one shared factory kept in a holder class, while get still builds a new processor on
 * each call.
 */
package com.lornenex.communicator.service.content;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ContentIndexer_HtmlProcessor_Factory implements Provider<ContentIndexer.HtmlProcessor> {
  @Override
  public ContentIndexer.HtmlProcessor get() {
    return newInstance();
  }

  public static ContentIndexer_HtmlProcessor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ContentIndexer.HtmlProcessor newInstance() {
    return new ContentIndexer.HtmlProcessor();
  }

  // Holder idiom: the JVM initializes INSTANCE only when this class is first accessed, and class
  // initialization is thread safe, so no explicit locking is needed.
  public static final class InstanceHolder {
    static final ContentIndexer_HtmlProcessor_Factory INSTANCE = new ContentIndexer_HtmlProcessor_Factory();

    private InstanceHolder() {}
  }
}

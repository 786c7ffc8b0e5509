/*
 * Builds TestNotificationHandler instances from two suppliers, session and analytics. Each get
 * reads both once and calls the handler's constructor through newInstance, so repeated calls give
 * distinct handlers. newInstance can be used directly when both values are already at hand.
 */
package com.lornenex.communicator.notification;

import com.lornenex.communicator.auth.Session;
import com.lornenex.communicator.service.analytics.AnalyticsManager;

import dagger.internal.Provider;

public final class TestNotificationHandler_Factory implements Provider<TestNotificationHandler> {
  private final Provider<Session> sessionProvider;

  private final Provider<AnalyticsManager> analyticsProvider;

  public TestNotificationHandler_Factory(Provider<Session> sessionProvider,
      Provider<AnalyticsManager> analyticsProvider) {
    this.sessionProvider = sessionProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public TestNotificationHandler get() {
    // Session is read before analytics, so if both suppliers create their objects on demand, the
    // session is built first.
    return newInstance(sessionProvider.get(), analyticsProvider.get());
  }

  public static TestNotificationHandler_Factory create(Provider<Session> sessionProvider,
      Provider<AnalyticsManager> analyticsProvider) {
    return new TestNotificationHandler_Factory(sessionProvider, analyticsProvider);
  }

  public static TestNotificationHandler newInstance(Session session,
      AnalyticsManager analytics) {
    return new TestNotificationHandler(session, analytics);
  }
}

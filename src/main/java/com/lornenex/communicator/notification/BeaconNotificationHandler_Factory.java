/*
 * Produces BeaconNotificationHandler objects from three suppliers for the session, preferences and
 * analytics. get reads each supplier once and passes the values to newInstance, which calls the
 * handler's constructor, so every get returns a new handler. create and the public constructor are
 * equivalent ways to build the factory.
 */
package com.lornenex.communicator.notification;

import com.lornenex.communicator.auth.Session;
import com.lornenex.communicator.config.SharedPrefManager;
import com.lornenex.communicator.service.analytics.AnalyticsManager;

import dagger.internal.Provider;

public final class BeaconNotificationHandler_Factory implements Provider<BeaconNotificationHandler> {
  private final Provider<Session> sessionProvider;

  private final Provider<SharedPrefManager> prefManagerProvider;

  private final Provider<AnalyticsManager> analyticsProvider;

  public BeaconNotificationHandler_Factory(Provider<Session> sessionProvider,
      Provider<SharedPrefManager> prefManagerProvider,
      Provider<AnalyticsManager> analyticsProvider) {
    this.sessionProvider = sessionProvider;
    this.prefManagerProvider = prefManagerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public BeaconNotificationHandler get() {
    // Arguments follow the constructor's order of session, preferences, analytics. The alert
    // handler instead takes analytics before preferences.
    return newInstance(sessionProvider.get(), prefManagerProvider.get(), analyticsProvider.get());
  }

  public static BeaconNotificationHandler_Factory create(Provider<Session> sessionProvider,
      Provider<SharedPrefManager> prefManagerProvider,
      Provider<AnalyticsManager> analyticsProvider) {
    return new BeaconNotificationHandler_Factory(sessionProvider, prefManagerProvider, analyticsProvider);
  }

  public static BeaconNotificationHandler newInstance(Session session,
      SharedPrefManager prefManager, AnalyticsManager analytics) {
    return new BeaconNotificationHandler(session, prefManager, analytics);
  }
}

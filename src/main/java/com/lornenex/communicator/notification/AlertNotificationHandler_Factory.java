/*
 * Builds AlertNotificationHandler instances for Dagger's object graph from five supplier objects
 * stored at construction. A caller gets the factory through create, and each get call then pulls
 * one value from every supplier and hands them to newInstance. newInstance runs the handler's
 * constructor, so every get yields a fresh handler. newInstance can also be called directly with
 * ready values, skipping the suppliers.
 */
package com.lornenex.communicator.notification;

import com.lornenex.communicator.auth.Session;
import com.lornenex.communicator.config.SharedPrefManager;
import com.lornenex.communicator.service.alert.AlertManager;
import com.lornenex.communicator.service.analytics.AnalyticsManager;
import com.lornenex.communicator.service.drawer.DrawerMenuManager;

import dagger.internal.Provider;

public final class AlertNotificationHandler_Factory implements Provider<AlertNotificationHandler> {
  /**
   * Each field holds the supplier for one constructor argument, stored as given and read only
   * inside get, so no dependency is resolved until a handler is requested.
   */
  private final Provider<Session> sessionProvider;

  private final Provider<AnalyticsManager> analyticsProvider;

  private final Provider<SharedPrefManager> prefManagerProvider;

  private final Provider<AlertManager> alertManagerProvider;

  private final Provider<DrawerMenuManager> drawerManagerProvider;

  public AlertNotificationHandler_Factory(Provider<Session> sessionProvider,
      Provider<AnalyticsManager> analyticsProvider,
      Provider<SharedPrefManager> prefManagerProvider,
      Provider<AlertManager> alertManagerProvider,
      Provider<DrawerMenuManager> drawerManagerProvider) {
    this.sessionProvider = sessionProvider;
    this.analyticsProvider = analyticsProvider;
    this.prefManagerProvider = prefManagerProvider;
    this.alertManagerProvider = alertManagerProvider;
    this.drawerManagerProvider = drawerManagerProvider;
  }

  @Override
  public AlertNotificationHandler get() {
    // Suppliers are queried in constructor order: session, analytics, preferences, alert manager,
    // drawer manager. Whether two handlers share a dependency depends on how those suppliers are
    // scoped.
    return newInstance(sessionProvider.get(), analyticsProvider.get(), prefManagerProvider.get(), alertManagerProvider.get(), drawerManagerProvider.get());
  }

  public static AlertNotificationHandler_Factory create(Provider<Session> sessionProvider,
      Provider<AnalyticsManager> analyticsProvider,
      Provider<SharedPrefManager> prefManagerProvider,
      Provider<AlertManager> alertManagerProvider,
      Provider<DrawerMenuManager> drawerManagerProvider) {
    return new AlertNotificationHandler_Factory(sessionProvider, analyticsProvider, prefManagerProvider, alertManagerProvider, drawerManagerProvider);
  }

  public static AlertNotificationHandler newInstance(Session session,
      AnalyticsManager analytics, SharedPrefManager prefManager, AlertManager alertManager,
      DrawerMenuManager drawerManager) {
    return new AlertNotificationHandler(session, analytics, prefManager, alertManager, drawerManager);
  }
}

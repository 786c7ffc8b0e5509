/*
 * Builds TasklistNotificationHandler instances from suppliers of the session, the Application, a
 * MainThreadBus event bus and analytics. get reads each supplier once and passes the four values
 * in that order to newInstance. newInstance runs the handler's constructor, so every get returns a
 * new handler.
 */
package com.lornenex.communicator.notification;

import android.app.Application;

import com.lornenex.communicator.auth.Session;
import com.lornenex.communicator.otto.MainThreadBus;
import com.lornenex.communicator.service.analytics.AnalyticsManager;

import dagger.internal.Provider;

public final class TasklistNotificationHandler_Factory implements Provider<TasklistNotificationHandler> {
  private final Provider<Session> sessionProvider;

  private final Provider<Application> applicationProvider;

  /**
   * The bus from this supplier goes straight into the handler; whether several handlers share one
   * bus depends on how the supplier is scoped.
   */
  private final Provider<MainThreadBus> eventBusProvider;

  private final Provider<AnalyticsManager> analyticsProvider;

  public TasklistNotificationHandler_Factory(Provider<Session> sessionProvider,
      Provider<Application> applicationProvider, Provider<MainThreadBus> eventBusProvider,
      Provider<AnalyticsManager> analyticsProvider) {
    this.sessionProvider = sessionProvider;
    this.applicationProvider = applicationProvider;
    this.eventBusProvider = eventBusProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public TasklistNotificationHandler get() {
    // Application comes second, matching the constructor's order. Swapping it with the session or
    // bus supplier in create would not compile, because the Provider type arguments differ.
    return newInstance(sessionProvider.get(), applicationProvider.get(), eventBusProvider.get(), analyticsProvider.get());
  }

  public static TasklistNotificationHandler_Factory create(Provider<Session> sessionProvider,
      Provider<Application> applicationProvider, Provider<MainThreadBus> eventBusProvider,
      Provider<AnalyticsManager> analyticsProvider) {
    return new TasklistNotificationHandler_Factory(sessionProvider, applicationProvider, eventBusProvider, analyticsProvider);
  }

  public static TasklistNotificationHandler newInstance(Session session, Application application,
      MainThreadBus eventBus, AnalyticsManager analytics) {
    return new TasklistNotificationHandler(session, application, eventBus, analytics);
  }
}

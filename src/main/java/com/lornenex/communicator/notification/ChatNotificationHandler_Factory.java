/*
 * Builds ChatNotificationHandler instances from nine suppliers: session, application, a deferred
 * chat dependency, drawer menu, scheduler, foreground tracking, preferences, analytics and config.
 * get resolves eight of them at once and wraps the ninth in a lazy holder before calling
 * newInstance. newInstance runs the handler's constructor, so each get yields a new handler. The
 * lazy argument lets the handler put off resolving the chat dependency until it first needs it.
 */
package com.lornenex.communicator.notification;

import android.app.Application;

import com.lornenex.communicator.auth.Session;
import com.lornenex.communicator.config.AppConfig;
import com.lornenex.communicator.config.SharedPrefManager;
import com.lornenex.communicator.service.analytics.AnalyticsManager;
import com.lornenex.communicator.service.drawer.DrawerMenuManager;
import com.lornenex.communicator.util.Foreground;
import com.lornenex.core.utility.RxScheduler;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

public final class ChatNotificationHandler_Factory implements Provider<ChatNotificationHandler> {
  private final Provider<Session> sessionProvider;

  private final Provider<Application> applicationProvider;

  /**
   * This is a raw Provider with no type argument, so the type of the deferred value is not checked
   * here, and newInstance receives it as an untyped Lazy.
   */
  private final Provider chatProviderLazyProvider;

  private final Provider<DrawerMenuManager> drawerManagerProvider;

  private final Provider<RxScheduler> schedulerProvider;

  private final Provider<Foreground> foregroundProvider;

  private final Provider<SharedPrefManager> prefsProvider;

  private final Provider<AnalyticsManager> analyticsProvider;

  private final Provider<AppConfig> configProvider;

  public ChatNotificationHandler_Factory(Provider<Session> sessionProvider,
      Provider<Application> applicationProvider,
      Provider chatProviderLazyProvider,
      Provider<DrawerMenuManager> drawerManagerProvider,
      Provider<RxScheduler> schedulerProvider,
      Provider<Foreground> foregroundProvider,
      Provider<SharedPrefManager> prefsProvider,
      Provider<AnalyticsManager> analyticsProvider,
      Provider<AppConfig> configProvider) {
    this.sessionProvider = sessionProvider;
    this.applicationProvider = applicationProvider;
    this.chatProviderLazyProvider = chatProviderLazyProvider;
    this.drawerManagerProvider = drawerManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.foregroundProvider = foregroundProvider;
    this.prefsProvider = prefsProvider;
    this.analyticsProvider = analyticsProvider;
    this.configProvider = configProvider;
  }

  @Override
  public ChatNotificationHandler get() {
    // DoubleCheck.lazy wraps the supplier so that the first get on the Lazy calls it and later
    // calls return the cached value. A new wrapper is made for each handler, so caching is per
    // handler, and the chat dependency is never resolved if the handler never asks for it.
    return newInstance(sessionProvider.get(), applicationProvider.get(), DoubleCheck.lazy(chatProviderLazyProvider), drawerManagerProvider.get(), schedulerProvider.get(), foregroundProvider.get(), prefsProvider.get(), analyticsProvider.get(), configProvider.get());
  }

  public static ChatNotificationHandler_Factory create(Provider<Session> sessionProvider,
      Provider<Application> applicationProvider,
      Provider chatProviderLazyProvider,
      Provider<DrawerMenuManager> drawerManagerProvider,
      Provider<RxScheduler> schedulerProvider,
      Provider<Foreground> foregroundProvider,
      Provider<SharedPrefManager> prefsProvider,
      Provider<AnalyticsManager> analyticsProvider,
      Provider<AppConfig> configProvider) {
    return new ChatNotificationHandler_Factory(sessionProvider, applicationProvider, chatProviderLazyProvider, drawerManagerProvider, schedulerProvider, foregroundProvider, prefsProvider, analyticsProvider, configProvider);
  }

  /**
   * Takes a Lazy rather than the value itself, so a caller passing its own Lazy decides when, and
   * how often, the chat dependency is resolved.
   */
  public static ChatNotificationHandler newInstance(Session session, Application application,
      Lazy chatProviderLazy, DrawerMenuManager drawerManager,
      RxScheduler scheduler, Foreground foreground, SharedPrefManager prefs,
      AnalyticsManager analytics, AppConfig config) {
    return new ChatNotificationHandler(session, application, chatProviderLazy, drawerManager, scheduler, foreground, prefs, analytics, config);
  }
}

/*
 * Builds the SendbirdChatProvider by pulling thirteen dependencies from stored providers and
 * passing them to ChatModule.provideSendBirdProvider. Eight of them (application, SendbirdWrapper,
 * analytics, prefs, scheduler, session, bus and network) are resolved on every get(). The five
 * connection, data-source, session-manager, user-data-source and notification-handler dependencies
 * are handed over as Lazy wrappers, so none of them is created until the chat provider first asks
 * for it. A null result from the module is rejected before it reaches callers.
 */
package com.lornenex.communicator.di;

import android.app.Application;

import com.lornenex.communicator.auth.Session;
import com.lornenex.communicator.config.SharedPrefManager;
import com.lornenex.communicator.otto.MainThreadBus;
import com.lornenex.communicator.service.analytics.AnalyticsManager;
import com.lornenex.communicator.service.chat.SendbirdChatProvider;
import com.lornenex.communicator.service.chat.SendbirdWrapper;
import com.lornenex.core.connectivity.NetworkManager;
import com.lornenex.core.utility.RxScheduler;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import dagger.internal.Preconditions;

/**
 * Implements the raw dagger.internal.Provider, so every stored provider's value is cast in get().
 * A provider bound to the wrong type compiles but fails with ClassCastException only when get()
 * runs.
 */
public final class ChatModule_ProvideSendBirdProviderFactory implements Provider {
  private final ChatModule module;

  private final Provider applicationProvider;

  private final Provider sendBirdProvider;

  /**
   * Never called directly: get() passes it through DoubleCheck.lazy, and the resulting Lazy
   * resolves it at most once, on first use, then reuses that value.
   */
  private final Provider connectionLazyProvider;

  private final Provider dataSourceLazyProvider;

  private final Provider sessionManagerLazyProvider;

  private final Provider userDataSourceLazyProvider;

  private final Provider notificationHandlerLazyProvider;

  private final Provider analyticsProvider;

  private final Provider prefManagerProvider;

  private final Provider schedulerProvider;

  private final Provider sessionProvider;

  private final Provider ottoBusProvider;

  private final Provider networkProvider;

  /**
   * Only stores the providers and resolves none of them, so building the factory creates no
   * dependency. The argument order must match create and get(), because swapping two raw providers
   * still compiles.
   */
  public ChatModule_ProvideSendBirdProviderFactory(ChatModule module,
      Provider applicationProvider, Provider sendBirdProvider,
      Provider connectionLazyProvider,
      Provider dataSourceLazyProvider,
      Provider sessionManagerLazyProvider,
      Provider userDataSourceLazyProvider,
      Provider notificationHandlerLazyProvider,
      Provider analyticsProvider, Provider prefManagerProvider,
      Provider schedulerProvider, Provider sessionProvider,
      Provider ottoBusProvider, Provider networkProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.sendBirdProvider = sendBirdProvider;
    this.connectionLazyProvider = connectionLazyProvider;
    this.dataSourceLazyProvider = dataSourceLazyProvider;
    this.sessionManagerLazyProvider = sessionManagerLazyProvider;
    this.userDataSourceLazyProvider = userDataSourceLazyProvider;
    this.notificationHandlerLazyProvider = notificationHandlerLazyProvider;
    this.analyticsProvider = analyticsProvider;
    this.prefManagerProvider = prefManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.sessionProvider = sessionProvider;
    this.ottoBusProvider = ottoBusProvider;
    this.networkProvider = networkProvider;
  }

  @Override
  public SendbirdChatProvider get() {
    // Java evaluates these arguments left to right, so the eager providers are resolved in
    // parameter order, application first and network last, while the DoubleCheck.lazy calls
    // resolve nothing yet. Nothing is cached here: each get() repeats all resolution and the
    // module call.
    return provideSendBirdProvider(module, (Application) applicationProvider.get(), (SendbirdWrapper) sendBirdProvider.get(), DoubleCheck.lazy(connectionLazyProvider), DoubleCheck.lazy(dataSourceLazyProvider), DoubleCheck.lazy(sessionManagerLazyProvider), DoubleCheck.lazy(userDataSourceLazyProvider), DoubleCheck.lazy(notificationHandlerLazyProvider), (AnalyticsManager) analyticsProvider.get(), (SharedPrefManager) prefManagerProvider.get(), (RxScheduler) schedulerProvider.get(), (Session) sessionProvider.get(), (MainThreadBus) ottoBusProvider.get(), (NetworkManager) networkProvider.get());
  }

  /**
   * Same as the constructor. It lets the graph build the factory through a static call with the
   * providers in the identical order.
   */
  public static ChatModule_ProvideSendBirdProviderFactory create(ChatModule module,
      Provider applicationProvider, Provider sendBirdProvider,
      Provider connectionLazyProvider,
      Provider dataSourceLazyProvider,
      Provider sessionManagerLazyProvider,
      Provider userDataSourceLazyProvider,
      Provider notificationHandlerLazyProvider,
      Provider analyticsProvider, Provider prefManagerProvider,
      Provider schedulerProvider, Provider sessionProvider,
      Provider ottoBusProvider, Provider networkProvider) {
    return new ChatModule_ProvideSendBirdProviderFactory(module, applicationProvider, sendBirdProvider, connectionLazyProvider, dataSourceLazyProvider, sessionManagerLazyProvider, userDataSourceLazyProvider, notificationHandlerLazyProvider, analyticsProvider, prefManagerProvider, schedulerProvider, sessionProvider, ottoBusProvider, networkProvider);
  }

  /**
   * Static form that can be called without a factory instance when the caller already holds
   * resolved values and Lazy wrappers.
   */
  public static SendbirdChatProvider provideSendBirdProvider(ChatModule instance,
      Application context, SendbirdWrapper sendBird, Lazy connectionLazy,
      Lazy dataSourceLazy, Lazy sessionManagerLazy,
      Lazy userDataSourceLazy,
      Lazy notificationHandlerLazy, AnalyticsManager analyticsManager,
      SharedPrefManager prefManager, RxScheduler scheduler, Session session, MainThreadBus ottoBus,
      NetworkManager networkManager) {
    SendbirdChatProvider provider = instance.provideSendBirdProvider(context, sendBird, connectionLazy, dataSourceLazy, sessionManagerLazy, userDataSourceLazy, notificationHandlerLazy, analyticsManager, prefManager, scheduler, session, ottoBus, networkManager);
    // Throws NullPointerException if the module method returned null, so a null chat provider
    // never enters the graph.
    Preconditions.checkNotNullFromProvides(provider);
    return provider;
  }
}

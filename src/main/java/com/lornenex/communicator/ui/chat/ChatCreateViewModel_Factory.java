/*
 * Creates ChatCreateViewModel objects from providers of the chat provider, Sendbird data source,
 * scheduler, policy manager, session and analytics manager. It takes no Application, and the chat
 * provider is its first argument. get resolves the six providers in constructor order and passes
 * them to newInstance.
 */
package com.lornenex.communicator.ui.chat;

import com.lornenex.communicator.auth.Session;
import com.lornenex.communicator.data.SendbirdDataSource;
import com.lornenex.communicator.security.PolicyManager;
import com.lornenex.communicator.service.analytics.AnalyticsManager;
import com.lornenex.communicator.service.chat.SendbirdChatProvider;
import com.lornenex.core.utility.RxScheduler;

import dagger.internal.Provider;

public final class ChatCreateViewModel_Factory implements Provider<ChatCreateViewModel> {
  private final Provider<SendbirdChatProvider> chatProvider;

  private final Provider<SendbirdDataSource> dataSourceProvider;

  private final Provider<RxScheduler> schedulerProvider;

  /**
   * Named securityProvider but supplies a PolicyManager, which reaches the view model as its
   * security argument.
   */
  private final Provider<PolicyManager> securityProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<AnalyticsManager> analyticsProvider;

  public ChatCreateViewModel_Factory(Provider<SendbirdChatProvider> chatProvider,
      Provider<SendbirdDataSource> dataSourceProvider, Provider<RxScheduler> schedulerProvider,
      Provider<PolicyManager> securityProvider, Provider<Session> sessionProvider,
      Provider<AnalyticsManager> analyticsProvider) {
    this.chatProvider = chatProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.schedulerProvider = schedulerProvider;
    this.securityProvider = securityProvider;
    this.sessionProvider = sessionProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public ChatCreateViewModel get() {
    // Each call builds a new ChatCreateViewModel, asking every provider in turn from chatProvider
    // to analyticsProvider. If a provider fails partway, no partial view model exists, because
    // construction has not yet begun.
    return newInstance(chatProvider.get(), dataSourceProvider.get(), schedulerProvider.get(), securityProvider.get(), sessionProvider.get(), analyticsProvider.get());
  }

  public static ChatCreateViewModel_Factory create(Provider<SendbirdChatProvider> chatProvider,
      Provider<SendbirdDataSource> dataSourceProvider, Provider<RxScheduler> schedulerProvider,
      Provider<PolicyManager> securityProvider, Provider<Session> sessionProvider,
      Provider<AnalyticsManager> analyticsProvider) {
    return new ChatCreateViewModel_Factory(chatProvider, dataSourceProvider, schedulerProvider, securityProvider, sessionProvider, analyticsProvider);
  }

  /**
   * Direct construction path for callers that already hold the six values. The parameter order
   * must stay aligned with get and the ChatCreateViewModel constructor.
   */
  public static ChatCreateViewModel newInstance(SendbirdChatProvider chatProvider,
      SendbirdDataSource dataSource, RxScheduler scheduler, PolicyManager security,
      Session session, AnalyticsManager analytics) {
    return new ChatCreateViewModel(chatProvider, dataSource, scheduler, security, session, analytics);
  }
}

/*
 * Produces ChatMessagesViewModel objects from providers of the application, scheduler, analytics
 * manager, messages data source and chat provider. get resolves all five providers in that order
 * and forwards the values to the static newInstance, which runs the constructor. The public
 * constructor and create just keep the providers.
 */
package com.lornenex.communicator.ui.chat;

import android.app.Application;

import com.lornenex.communicator.data.MessagesDataSource;
import com.lornenex.communicator.service.analytics.AnalyticsManager;
import com.lornenex.communicator.service.chat.SendbirdChatProvider;
import com.lornenex.core.utility.RxScheduler;

import dagger.internal.Provider;

public final class ChatMessagesViewModel_Factory implements Provider<ChatMessagesViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<RxScheduler> schedulerProvider;

  private final Provider<AnalyticsManager> analyticsProvider;

  /**
   * Supplies the MessagesDataSource that reaches the view model as its dataSource argument.
   */
  private final Provider<MessagesDataSource> dataSourceProvider;

  private final Provider<SendbirdChatProvider> chatProvider;

  public ChatMessagesViewModel_Factory(Provider<Application> applicationProvider,
      Provider<RxScheduler> schedulerProvider, Provider<AnalyticsManager> analyticsProvider,
      Provider<MessagesDataSource> dataSourceProvider,
      Provider<SendbirdChatProvider> chatProvider) {
    this.applicationProvider = applicationProvider;
    this.schedulerProvider = schedulerProvider;
    this.analyticsProvider = analyticsProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.chatProvider = chatProvider;
  }

  @Override
  public ChatMessagesViewModel get() {
    // Every call returns a new view model. A provider that throws stops the call before the
    // constructor runs, so no partly built ChatMessagesViewModel exists.
    return newInstance(applicationProvider.get(), schedulerProvider.get(), analyticsProvider.get(), dataSourceProvider.get(), chatProvider.get());
  }

  public static ChatMessagesViewModel_Factory create(
      Provider<Application> applicationProvider, Provider<RxScheduler> schedulerProvider,
      Provider<AnalyticsManager> analyticsProvider,
      Provider<MessagesDataSource> dataSourceProvider,
      Provider<SendbirdChatProvider> chatProvider) {
    return new ChatMessagesViewModel_Factory(applicationProvider, schedulerProvider, analyticsProvider, dataSourceProvider, chatProvider);
  }

  /**
   * Usable without providers when all five values are at hand; the order must match the
   * ChatMessagesViewModel constructor.
   */
  public static ChatMessagesViewModel newInstance(Application application, RxScheduler scheduler,
      AnalyticsManager analyticsManager, MessagesDataSource dataSource,
      SendbirdChatProvider chatProvider) {
    return new ChatMessagesViewModel(application, scheduler, analyticsManager, dataSource, chatProvider);
  }
}

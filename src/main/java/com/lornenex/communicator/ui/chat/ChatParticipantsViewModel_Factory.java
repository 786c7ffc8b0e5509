/*
 * Creates ChatParticipantsViewModel objects from eight providers: the application, scheduler,
 * analytics manager, the recipients, contacts, alerts and Sendbird data sources, and the chat
 * provider. The constructor and create only keep the providers. get resolves each in that order
 * and passes the values to newInstance, which calls the constructor. newInstance can be used on
 * its own when the eight values are already available.
 */
package com.lornenex.communicator.ui.chat;

import android.app.Application;

import com.lornenex.communicator.data.AlertsDataSource;
import com.lornenex.communicator.data.ContactsDataSource;
import com.lornenex.communicator.data.RecipientsDataSource;
import com.lornenex.communicator.data.SendbirdDataSource;
import com.lornenex.communicator.service.analytics.AnalyticsManager;
import com.lornenex.communicator.service.chat.SendbirdChatProvider;
import com.lornenex.core.utility.RxScheduler;

import dagger.internal.Provider;

public final class ChatParticipantsViewModel_Factory implements Provider<ChatParticipantsViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<RxScheduler> schedulerProvider;

  private final Provider<AnalyticsManager> analyticsProvider;

  /**
   * The three fields ending in DataProvider hold Providers of data sources. Their values reach the
   * view model as recipientsDataSource, contactsDataSource and alertsDataSource.
   */
  private final Provider<RecipientsDataSource> recipientsDataProvider;

  private final Provider<ContactsDataSource> contactsDataProvider;

  private final Provider<AlertsDataSource> alertsDataProvider;

  /**
   * Two Sendbird-related dependencies are kept apart here: chatDataProvider supplies the
   * SendbirdDataSource, while chatProvider below supplies the SendbirdChatProvider.
   */
  private final Provider<SendbirdDataSource> chatDataProvider;

  private final Provider<SendbirdChatProvider> chatProvider;

  public ChatParticipantsViewModel_Factory(Provider<Application> applicationProvider,
      Provider<RxScheduler> schedulerProvider, Provider<AnalyticsManager> analyticsProvider,
      Provider<RecipientsDataSource> recipientsDataProvider,
      Provider<ContactsDataSource> contactsDataProvider,
      Provider<AlertsDataSource> alertsDataProvider,
      Provider<SendbirdDataSource> chatDataProvider,
      Provider<SendbirdChatProvider> chatProvider) {
    this.applicationProvider = applicationProvider;
    this.schedulerProvider = schedulerProvider;
    this.analyticsProvider = analyticsProvider;
    this.recipientsDataProvider = recipientsDataProvider;
    this.contactsDataProvider = contactsDataProvider;
    this.alertsDataProvider = alertsDataProvider;
    this.chatDataProvider = chatDataProvider;
    this.chatProvider = chatProvider;
  }

  @Override
  public ChatParticipantsViewModel get() {
    // Fetches from all eight providers before constructing, so each call makes eight get calls and
    // yields a new ChatParticipantsViewModel. A failure in any get leaves nothing built.
    return newInstance(applicationProvider.get(), schedulerProvider.get(), analyticsProvider.get(), recipientsDataProvider.get(), contactsDataProvider.get(), alertsDataProvider.get(), chatDataProvider.get(), chatProvider.get());
  }

  public static ChatParticipantsViewModel_Factory create(
      Provider<Application> applicationProvider, Provider<RxScheduler> schedulerProvider,
      Provider<AnalyticsManager> analyticsProvider,
      Provider<RecipientsDataSource> recipientsDataProvider,
      Provider<ContactsDataSource> contactsDataProvider,
      Provider<AlertsDataSource> alertsDataProvider,
      Provider<SendbirdDataSource> chatDataProvider,
      Provider<SendbirdChatProvider> chatProvider) {
    return new ChatParticipantsViewModel_Factory(applicationProvider, schedulerProvider, analyticsProvider, recipientsDataProvider, contactsDataProvider, alertsDataProvider, chatDataProvider, chatProvider);
  }

  /**
   * Parameters keep the constructor's order, with the four data sources between analytics and the
   * chat provider. Adding a dependency means updating the fields, constructor, create, get and
   * this method together.
   */
  public static ChatParticipantsViewModel newInstance(Application application,
      RxScheduler scheduler, AnalyticsManager analyticsManager,
      RecipientsDataSource recipientsDataSource, ContactsDataSource contactsDataSource,
      AlertsDataSource alertsDataSource, SendbirdDataSource chatDataSource,
      SendbirdChatProvider chatProvider) {
    return new ChatParticipantsViewModel(application, scheduler, analyticsManager, recipientsDataSource, contactsDataSource, alertsDataSource, chatDataSource, chatProvider);
  }
}

/*
 * Fills the handler fields of an AppFirebaseService that already exists, rather than constructing
 * one. create captures five suppliers, and injectMembers takes one handler from each and assigns
 * it through the static inject methods. Those methods write package-visible fields directly and
 * can also be used alone to set a single handler. Handlers are fetched when injection runs, so
 * injecting the same service twice replaces all five fields with whatever the suppliers return at
 * that time.
 */
package com.lornenex.communicator.notification;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class AppFirebaseService_MembersInjector implements MembersInjector<AppFirebaseService> {
  private final Provider<ChatNotificationHandler> chatHandlerProvider;

  private final Provider<BeaconNotificationHandler> beaconHandlerProvider;

  private final Provider<AlertNotificationHandler> alertHandlerProvider;

  private final Provider<TestNotificationHandler> testHandlerProvider;

  private final Provider<TasklistNotificationHandler> tasklistHandlerProvider;

  public AppFirebaseService_MembersInjector(
      Provider<ChatNotificationHandler> chatHandlerProvider,
      Provider<BeaconNotificationHandler> beaconHandlerProvider,
      Provider<AlertNotificationHandler> alertHandlerProvider,
      Provider<TestNotificationHandler> testHandlerProvider,
      Provider<TasklistNotificationHandler> tasklistHandlerProvider) {
    this.chatHandlerProvider = chatHandlerProvider;
    this.beaconHandlerProvider = beaconHandlerProvider;
    this.alertHandlerProvider = alertHandlerProvider;
    this.testHandlerProvider = testHandlerProvider;
    this.tasklistHandlerProvider = tasklistHandlerProvider;
  }

  /**
   * Returns the interface type rather than the concrete class, so callers rely only on
   * MembersInjector and its injectMembers method.
   */
  public static MembersInjector<AppFirebaseService> create(
      Provider<ChatNotificationHandler> chatHandlerProvider,
      Provider<BeaconNotificationHandler> beaconHandlerProvider,
      Provider<AlertNotificationHandler> alertHandlerProvider,
      Provider<TestNotificationHandler> testHandlerProvider,
      Provider<TasklistNotificationHandler> tasklistHandlerProvider) {
    return new AppFirebaseService_MembersInjector(chatHandlerProvider, beaconHandlerProvider, alertHandlerProvider, testHandlerProvider, tasklistHandlerProvider);
  }

  @Override
  public void injectMembers(AppFirebaseService instance) {
    // Fields are set in a fixed order: chat, beacon, alert, test, tasklist. If a supplier throws,
    // the earlier fields stay assigned and the later ones are left untouched.
    injectChatHandler(instance, chatHandlerProvider.get());
    injectBeaconHandler(instance, beaconHandlerProvider.get());
    injectAlertHandler(instance, alertHandlerProvider.get());
    injectTestHandler(instance, testHandlerProvider.get());
    injectTasklistHandler(instance, tasklistHandlerProvider.get());
  }

  public static void injectChatHandler(AppFirebaseService instance,
      ChatNotificationHandler chatHandler) {
    // A plain field write with no null check, so a null handler is stored as is.
    instance.chatHandler = chatHandler;
  }

  public static void injectBeaconHandler(AppFirebaseService instance,
      BeaconNotificationHandler beaconHandler) {
    instance.beaconHandler = beaconHandler;
  }

  public static void injectAlertHandler(AppFirebaseService instance,
      AlertNotificationHandler alertHandler) {
    instance.alertHandler = alertHandler;
  }

  public static void injectTestHandler(AppFirebaseService instance,
      TestNotificationHandler testHandler) {
    instance.testHandler = testHandler;
  }

  public static void injectTasklistHandler(AppFirebaseService instance,
      TasklistNotificationHandler tasklistHandler) {
    instance.tasklistHandler = tasklistHandler;
  }
}

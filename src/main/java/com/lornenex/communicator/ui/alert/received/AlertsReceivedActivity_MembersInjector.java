/*
 * Fills the dependency fields of an AlertsReceivedActivity from four Dagger providers. The
 * constructor and create only store the providers, and nothing is resolved until injectMembers
 * runs. That method calls get on each provider. It passes the first two values to the
 * CoreActivity_MembersInjector setters for the inherited android injector and view model factory,
 * then the last two to this class's setters for the alert and drawer managers. Each setter is a
 * public static method that writes one field, so it can be used without a full injector.
 */
package com.lornenex.communicator.ui.alert.received;

import androidx.lifecycle.ViewModelProvider;

import com.lornenex.communicator.service.alert.AlertManager;
import com.lornenex.communicator.service.drawer.DrawerMenuManager;
import com.lornenex.core.activity.CoreActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.Provider;

public final class AlertsReceivedActivity_MembersInjector implements MembersInjector<AlertsReceivedActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AlertManager> alertManagerProvider;

  private final Provider<DrawerMenuManager> drawerManagerProvider;

  public AlertsReceivedActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AlertManager> alertManagerProvider,
      Provider<DrawerMenuManager> drawerManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.alertManagerProvider = alertManagerProvider;
    this.drawerManagerProvider = drawerManagerProvider;
  }

  public static MembersInjector<AlertsReceivedActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AlertManager> alertManagerProvider,
      Provider<DrawerMenuManager> drawerManagerProvider) {
    return new AlertsReceivedActivity_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, alertManagerProvider, drawerManagerProvider);
  }

  /**
   * Each call fetches anew from every provider. A null from a provider is stored as is, since no
   * value is checked before assignment.
   */
  @Override
  public void injectMembers(AlertsReceivedActivity instance) {
    CoreActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    CoreActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAlertManager(instance, alertManagerProvider.get());
    injectDrawerManager(instance, drawerManagerProvider.get());
  }

  /**
   * Writes the field directly, so alertManager in the activity must be reachable from this package
   * and not private; the same holds for drawerManager below.
   */
  public static void injectAlertManager(AlertsReceivedActivity instance, AlertManager alertManager) {
    instance.alertManager = alertManager;
  }

  public static void injectDrawerManager(AlertsReceivedActivity instance,
      DrawerMenuManager drawerManager) {
    instance.drawerManager = drawerManager;
  }
}

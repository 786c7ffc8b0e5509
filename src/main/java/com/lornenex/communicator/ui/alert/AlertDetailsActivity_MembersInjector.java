/*
 * Injects an existing AlertDetailsActivity with five dependencies. The Android injector and the
 * view model factory are set through CoreActivity_MembersInjector. alertManager, appConfig and
 * drawerManager are then assigned directly. Each provider's get runs once per injectMembers call,
 * and the static inject methods let one field be set without the others.
 */
package com.lornenex.communicator.ui.alert;

import androidx.lifecycle.ViewModelProvider;

import com.lornenex.communicator.config.AppConfig;
import com.lornenex.communicator.service.alert.AlertManager;
import com.lornenex.communicator.service.drawer.DrawerMenuManager;
import com.lornenex.core.activity.CoreActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AlertDetailsActivity_MembersInjector implements MembersInjector<AlertDetailsActivity> {
  private final Provider<DispatchingAndroidInjector> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AlertManager> alertManagerProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<DrawerMenuManager> drawerManagerProvider;

  public AlertDetailsActivity_MembersInjector(
      Provider<DispatchingAndroidInjector> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AlertManager> alertManagerProvider, Provider<AppConfig> appConfigProvider,
      Provider<DrawerMenuManager> drawerManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.alertManagerProvider = alertManagerProvider;
    this.appConfigProvider = appConfigProvider;
    this.drawerManagerProvider = drawerManagerProvider;
  }

  public static MembersInjector<AlertDetailsActivity> create(
      Provider<DispatchingAndroidInjector> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AlertManager> alertManagerProvider, Provider<AppConfig> appConfigProvider,
      Provider<DrawerMenuManager> drawerManagerProvider) {
    return new AlertDetailsActivity_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, alertManagerProvider, appConfigProvider, drawerManagerProvider);
  }

  @Override
  public void injectMembers(AlertDetailsActivity instance) {
    CoreActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    CoreActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // These fields are set after the core ones. They are independent assignments, so their
    // relative order matters only if a provider has side effects.
    injectAlertManager(instance, alertManagerProvider.get());
    injectAppConfig(instance, appConfigProvider.get());
    injectDrawerManager(instance, drawerManagerProvider.get());
  }

  // A direct field write like this compiles only if the field is at least package visible in
  // AlertDetailsActivity.
  public static void injectAlertManager(AlertDetailsActivity instance, AlertManager alertManager) {
    instance.alertManager = alertManager;
  }

  public static void injectAppConfig(AlertDetailsActivity instance, AppConfig appConfig) {
    instance.appConfig = appConfig;
  }

  // The value is stored as given; no null check is made before the assignment.
  public static void injectDrawerManager(AlertDetailsActivity instance,
      DrawerMenuManager drawerManager) {
    instance.drawerManager = drawerManager;
  }
}

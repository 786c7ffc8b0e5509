/*
 * Injects four dependencies into an IncidentEventsActivity through its fields. Four providers are
 * stored at construction, and injectMembers takes one value from each. It writes the android
 * injector and view model factory through CoreActivity_MembersInjector, then the alert manager and
 * drawer menu manager through this class's static helpers.
 */
package com.lornenex.communicator.ui.incident.events;

import androidx.lifecycle.ViewModelProvider;

import com.lornenex.communicator.service.alert.AlertManager;
import com.lornenex.communicator.service.drawer.DrawerMenuManager;
import com.lornenex.core.activity.CoreActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.Provider;

public final class IncidentEventsActivity_MembersInjector implements MembersInjector<IncidentEventsActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AlertManager> alertManagerProvider;

  private final Provider<DrawerMenuManager> drawerManagerProvider;

  /**
   * Keeps the providers unresolved, so no dependency is created until injectMembers runs, and a
   * null provider fails only then.
   */
  public IncidentEventsActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AlertManager> alertManagerProvider,
      Provider<DrawerMenuManager> drawerManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.alertManagerProvider = alertManagerProvider;
    this.drawerManagerProvider = drawerManagerProvider;
  }

  public static MembersInjector<IncidentEventsActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AlertManager> alertManagerProvider,
      Provider<DrawerMenuManager> drawerManagerProvider) {
    return new IncidentEventsActivity_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, alertManagerProvider, drawerManagerProvider);
  }

  @Override
  public void injectMembers(IncidentEventsActivity instance) {
    // The base-class fields come first, and the alert manager is set before the drawer manager.
    // Every provider is called on each injection, so injecting the same activity twice replaces
    // all four fields.
    CoreActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    CoreActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAlertManager(instance, alertManagerProvider.get());
    injectDrawerManager(instance, drawerManagerProvider.get());
  }

  /**
   * Static and field-based, so alertManager must be reachable from this package, and a caller may
   * set it alone without building the whole injector.
   */
  public static void injectAlertManager(IncidentEventsActivity instance,
      AlertManager alertManager) {
    instance.alertManager = alertManager;
  }

  public static void injectDrawerManager(IncidentEventsActivity instance,
      DrawerMenuManager drawerManager) {
    instance.drawerManager = drawerManager;
  }
}

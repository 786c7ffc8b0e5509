/*
 * Fills the injectable fields of an AlertTemplatesActivity from three providers held since
 * construction. injectMembers first sets the base Android injector and ViewModel factory through
 * CoreActivity_MembersInjector, then assigns the alert manager. Every call fetches a value from
 * each provider again. The same activity injected twice therefore receives whatever the bindings
 * return on the second call.
 */
package com.lornenex.communicator.ui.alert.templates;

import androidx.lifecycle.ViewModelProvider;

import com.lornenex.communicator.service.alert.AlertManager;
import com.lornenex.core.activity.CoreActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.Provider;

public final class AlertTemplatesActivity_MembersInjector implements MembersInjector<AlertTemplatesActivity> {
  private final Provider<DispatchingAndroidInjector> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AlertManager> alertManagerProvider;

  public AlertTemplatesActivity_MembersInjector(
      Provider<DispatchingAndroidInjector> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AlertManager> alertManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.alertManagerProvider = alertManagerProvider;
  }

  public static MembersInjector<AlertTemplatesActivity> create(
      Provider<DispatchingAndroidInjector> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AlertManager> alertManagerProvider) {
    return new AlertTemplatesActivity_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, alertManagerProvider);
  }

  @Override
  public void injectMembers(AlertTemplatesActivity instance) {
    // The parent activity's fields go through the shared CoreActivity helpers, so only the alert
    // manager is specific to this screen.
    CoreActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    CoreActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAlertManager(instance, alertManagerProvider.get());
  }

  /**
   * Static and check-free: it sets the field to the given manager, null included, with no injector
   * instance required.
   */
  public static void injectAlertManager(AlertTemplatesActivity instance,
      AlertManager alertManager) {
    instance.alertManager = alertManager;
  }
}

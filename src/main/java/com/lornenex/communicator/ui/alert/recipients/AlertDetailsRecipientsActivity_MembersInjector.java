/*
 * Fills the dependency fields of an AlertDetailsRecipientsActivity from three Dagger providers.
 * injectMembers first sets the inherited android injector and view model factory through
 * CoreActivity_MembersInjector, then sets the activity's own alert manager through
 * injectAlertManager. The constructor and create only store providers for that later call.
 */
package com.lornenex.communicator.ui.alert.recipients;

import androidx.lifecycle.ViewModelProvider;

import com.lornenex.communicator.service.alert.AlertManager;
import com.lornenex.core.activity.CoreActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.Provider;

public final class AlertDetailsRecipientsActivity_MembersInjector implements MembersInjector<AlertDetailsRecipientsActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AlertManager> alertManagerProvider;

  public AlertDetailsRecipientsActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AlertManager> alertManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.alertManagerProvider = alertManagerProvider;
  }

  public static MembersInjector<AlertDetailsRecipientsActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AlertManager> alertManagerProvider) {
    return new AlertDetailsRecipientsActivity_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, alertManagerProvider);
  }

  /**
   * The base-class setters run before the subclass field, and each provider is asked for a value
   * once per call with no null check.
   */
  @Override
  public void injectMembers(AlertDetailsRecipientsActivity instance) {
    CoreActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    CoreActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAlertManager(instance, alertManagerProvider.get());
  }

  /**
   * Assigns the field directly, so alertManager in the activity must be non-private and reachable
   * from this package. Being static, it can also be called on its own with a ready value.
   */
  public static void injectAlertManager(AlertDetailsRecipientsActivity instance,
      AlertManager alertManager) {
    instance.alertManager = alertManager;
  }
}

/*
 * Fills the injectable fields of an AlertChannelsActivity that already exists, because the
 * platform, not the injector, constructs activities. injectMembers first passes the Android
 * injector and the view model factory to CoreActivity_MembersInjector, then sets alertManager
 * itself. Each provider is resolved at the moment of injection.
 */
package com.lornenex.communicator.ui.alert;

import androidx.lifecycle.ViewModelProvider;

import com.lornenex.communicator.service.alert.AlertManager;
import com.lornenex.core.activity.CoreActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AlertChannelsActivity_MembersInjector implements MembersInjector<AlertChannelsActivity> {
  private final Provider<DispatchingAndroidInjector> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AlertManager> alertManagerProvider;

  public AlertChannelsActivity_MembersInjector(
      Provider<DispatchingAndroidInjector> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AlertManager> alertManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.alertManagerProvider = alertManagerProvider;
  }

  public static MembersInjector<AlertChannelsActivity> create(
      Provider<DispatchingAndroidInjector> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AlertManager> alertManagerProvider) {
    return new AlertChannelsActivity_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, alertManagerProvider);
  }

  @Override
  public void injectMembers(AlertChannelsActivity instance) {
    // Fields from the shared core activity type are injected through its own injector first, so
    // their assignment logic stays in one place and is reused by every activity injector.
    CoreActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    CoreActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAlertManager(instance, alertManagerProvider.get());
  }

  // Writes the field directly, so alertManager must be visible to this package; the static method
  // can also be called alone to inject only that field.
  public static void injectAlertManager(AlertChannelsActivity instance, AlertManager alertManager) {
    instance.alertManager = alertManager;
  }
}

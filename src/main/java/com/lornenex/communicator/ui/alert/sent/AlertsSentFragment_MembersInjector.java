/*
 * Fills the injectable fields of an AlertsSentFragment from three providers stored at
 * construction. injectMembers pulls one value from each provider on every call. It hands the
 * Android injector and ViewModel factory to the CoreFragment injector's static helpers, then
 * writes the alert manager field itself. Fragments get the same AlertManager instance only if that
 * provider is bound to return one.
 */
package com.lornenex.communicator.ui.alert.sent;

import androidx.lifecycle.ViewModelProvider;

import com.lornenex.communicator.service.alert.AlertManager;
import com.lornenex.core.fragment.CoreFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.Provider;

public final class AlertsSentFragment_MembersInjector implements MembersInjector<AlertsSentFragment> {
  private final Provider<DispatchingAndroidInjector> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AlertManager> alertManagerProvider;

  public AlertsSentFragment_MembersInjector(
      Provider<DispatchingAndroidInjector> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AlertManager> alertManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.alertManagerProvider = alertManagerProvider;
  }

  public static MembersInjector<AlertsSentFragment> create(
      Provider<DispatchingAndroidInjector> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AlertManager> alertManagerProvider) {
    return new AlertsSentFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, alertManagerProvider);
  }

  @Override
  public void injectMembers(AlertsSentFragment instance) {
    // Base fields come first through CoreFragment_MembersInjector, which owns assignment for the
    // shared fragment parent.
    CoreFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    CoreFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAlertManager(instance, alertManagerProvider.get());
  }

  /**
   * Writes the package-visible field directly and performs no checks, so a null manager is stored
   * unchanged.
   */
  public static void injectAlertManager(AlertsSentFragment instance, AlertManager alertManager) {
    instance.alertManager = alertManager;
  }
}

/*
 * Fills the dependency fields of an AlertsReceivedListFragment from five Dagger providers.
 * Construction only stores the providers, and injectMembers resolves them in order. The base-class
 * android injector and view model factory are set first through CoreFragment_MembersInjector. The
 * translation helper, alert manager and app config are set next through the static setters here.
 * Each setter assigns one field and is public and static, so code holding a ready value can set
 * that field alone.
 */
package com.lornenex.communicator.ui.alert.received;

import androidx.lifecycle.ViewModelProvider;

import com.lornenex.communicator.config.AppConfig;
import com.lornenex.communicator.service.alert.AlertManager;
import com.lornenex.communicator.ui.translation.ListViewTranslationHelper;
import com.lornenex.core.fragment.CoreFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.Provider;

public final class AlertsReceivedListFragment_MembersInjector implements MembersInjector<AlertsReceivedListFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<ListViewTranslationHelper> translateHelperProvider;

  private final Provider<AlertManager> alertManagerProvider;

  private final Provider<AppConfig> appConfigProvider;

  /**
   * Holds providers rather than values, so an injector can exist before any dependency has been
   * created.
   */
  public AlertsReceivedListFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ListViewTranslationHelper> translateHelperProvider,
      Provider<AlertManager> alertManagerProvider, Provider<AppConfig> appConfigProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.translateHelperProvider = translateHelperProvider;
    this.alertManagerProvider = alertManagerProvider;
    this.appConfigProvider = appConfigProvider;
  }

  public static MembersInjector<AlertsReceivedListFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ListViewTranslationHelper> translateHelperProvider,
      Provider<AlertManager> alertManagerProvider, Provider<AppConfig> appConfigProvider) {
    return new AlertsReceivedListFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, translateHelperProvider, alertManagerProvider, appConfigProvider);
  }

  /**
   * Base-class fields are set before the fragment's own, and each provider's get is invoked once
   * per call. No value is checked for null before it is stored.
   */
  @Override
  public void injectMembers(AlertsReceivedListFragment instance) {
    CoreFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    CoreFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectTranslateHelper(instance, translateHelperProvider.get());
    injectAlertManager(instance, alertManagerProvider.get());
    injectAppConfig(instance, appConfigProvider.get());
  }

  public static void injectAlertManager(AlertsReceivedListFragment instance,
      AlertManager alertManager) {
    instance.alertManager = alertManager;
  }

  /**
   * Direct field writes require appConfig, alertManager and translateHelper in the fragment to be
   * non-private and reachable from this package.
   */
  public static void injectAppConfig(AlertsReceivedListFragment instance, AppConfig appConfig) {
    instance.appConfig = appConfig;
  }

  public static void injectTranslateHelper(AlertsReceivedListFragment instance,
      ListViewTranslationHelper translateHelper) {
    instance.translateHelper = translateHelper;
  }
}

/*
 * Fills the dependency fields of an AlertSelectRecipientsActivity from three Dagger providers.
 * injectMembers sets the inherited android injector and view model factory through
 * CoreActivity_MembersInjector, then sets the app config through injectAppConfig. Construction
 * through create or the constructor only keeps the providers.
 */
package com.lornenex.communicator.ui.alert.recipients;

import androidx.lifecycle.ViewModelProvider;

import com.lornenex.communicator.config.AppConfig;
import com.lornenex.core.activity.CoreActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.Provider;

public final class AlertSelectRecipientsActivity_MembersInjector implements MembersInjector<AlertSelectRecipientsActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AppConfig> appConfigProvider;

  public AlertSelectRecipientsActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppConfig> appConfigProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appConfigProvider = appConfigProvider;
  }

  public static MembersInjector<AlertSelectRecipientsActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppConfig> appConfigProvider) {
    return new AlertSelectRecipientsActivity_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, appConfigProvider);
  }

  /**
   * Base-class fields are set first, then appConfig. Each provider's get runs once per call, and
   * its result is stored without a null check.
   */
  @Override
  public void injectMembers(AlertSelectRecipientsActivity instance) {
    CoreActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    CoreActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAppConfig(instance, appConfigProvider.get());
  }

  /**
   * Writes the field directly, so appConfig in the activity must be non-private and visible to
   * this package.
   */
  public static void injectAppConfig(AlertSelectRecipientsActivity instance, AppConfig appConfig) {
    instance.appConfig = appConfig;
  }
}

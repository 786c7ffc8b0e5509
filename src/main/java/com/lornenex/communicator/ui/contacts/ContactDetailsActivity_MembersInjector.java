/*
 * Sets the injected fields of an existing ContactDetailsActivity. injectMembers hands the Android
 * injector and the view-model factory to CoreActivity_MembersInjector for the inherited fields,
 * then stores an AppConfig through injectConfig. The providers are queried again on each
 * injectMembers call, and this class keeps nothing between calls.
 */
package com.lornenex.communicator.ui.contacts;

import androidx.lifecycle.ViewModelProvider;

import com.lornenex.communicator.config.AppConfig;
import com.lornenex.core.activity.CoreActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.Provider;

public final class ContactDetailsActivity_MembersInjector implements
    MembersInjector<ContactDetailsActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AppConfig> configProvider;

  public ContactDetailsActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppConfig> configProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.configProvider = configProvider;
  }

  /**
   * Only wraps the three providers. None of them is invoked until injectMembers runs.
   */
  public static MembersInjector<ContactDetailsActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppConfig> configProvider) {
    return new ContactDetailsActivity_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, configProvider);
  }

  @Override
  public void injectMembers(ContactDetailsActivity instance) {
    CoreActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    CoreActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectConfig(instance, configProvider.get());
  }

  /**
   * Writes the field directly, so config must remain accessible from this package. Calling this
   * method alone leaves the inherited fields unset.
   */
  public static void injectConfig(ContactDetailsActivity instance, AppConfig config) {
    instance.config = config;
  }
}

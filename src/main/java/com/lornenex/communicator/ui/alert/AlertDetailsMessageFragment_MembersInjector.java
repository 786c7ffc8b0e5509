/*
 * Injects an existing AlertDetailsMessageFragment, which the framework constructs itself.
 * injectMembers passes the Android injector and the view model factory to
 * CoreFragment_MembersInjector, then assigns appConfig directly. Each value is fetched from its
 * provider at the moment of injection, not when this injector is created.
 */
package com.lornenex.communicator.ui.alert;

import androidx.lifecycle.ViewModelProvider;

import com.lornenex.communicator.config.AppConfig;
import com.lornenex.core.fragment.CoreFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AlertDetailsMessageFragment_MembersInjector implements MembersInjector<AlertDetailsMessageFragment> {
  private final Provider<DispatchingAndroidInjector> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AppConfig> appConfigProvider;

  public AlertDetailsMessageFragment_MembersInjector(
      Provider<DispatchingAndroidInjector> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppConfig> appConfigProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appConfigProvider = appConfigProvider;
  }

  public static MembersInjector<AlertDetailsMessageFragment> create(
      Provider<DispatchingAndroidInjector> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppConfig> appConfigProvider) {
    return new AlertDetailsMessageFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, appConfigProvider);
  }

  @Override
  public void injectMembers(AlertDetailsMessageFragment instance) {
    // Uses the fragment-side core injector instead of the activity one, because the instance is a
    // fragment type.
    CoreFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    CoreFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAppConfig(instance, appConfigProvider.get());
  }

  // Assigns the field with no null check; appConfig must be visible to this package for the write
  // to compile.
  public static void injectAppConfig(AlertDetailsMessageFragment instance, AppConfig appConfig) {
    instance.appConfig = appConfig;
  }
}

/*
 * Injects the dependency fields of an AboutAppActivity from four providers stored at construction.
 * injectMembers reads each provider once per call. It sends the android injector and view model
 * factory through the CoreActivity_MembersInjector helpers, then sets the activity's own appConfig
 * and apiConfig fields through the static injectAppConfig and injectApiConfig. create wraps the
 * constructor, and either static setter can be used alone to set one field.
 */
package com.lornenex.communicator.ui.settings;

import androidx.lifecycle.ViewModelProvider;

import com.lornenex.communicator.config.ApiConfig;
import com.lornenex.communicator.config.AppConfig;
import com.lornenex.core.activity.CoreActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.Provider;

public final class AboutAppActivity_MembersInjector implements MembersInjector<AboutAppActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<ApiConfig> apiConfigProvider;

  public AboutAppActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppConfig> appConfigProvider, Provider<ApiConfig> apiConfigProvider) {
    // Stored without a null check; no provider is called before injectMembers.
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appConfigProvider = appConfigProvider;
    this.apiConfigProvider = apiConfigProvider;
  }

  public static MembersInjector<AboutAppActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppConfig> appConfigProvider, Provider<ApiConfig> apiConfigProvider) {
    return new AboutAppActivity_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, appConfigProvider, apiConfigProvider);
  }

  @Override
  public void injectMembers(AboutAppActivity instance) {
    // Base fields are set first; if any later get() throws, fields assigned by earlier steps
    // remain on the instance.
    CoreActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    CoreActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // appConfig is set before apiConfig even though their setters are declared in the reverse
    // order below; only this call order decides the sequence.
    injectAppConfig(instance, appConfigProvider.get());
    injectApiConfig(instance, apiConfigProvider.get());
  }

  /**
   * Writes the field directly, so apiConfig must be accessible from this package; no null check is
   * made.
   */
  public static void injectApiConfig(AboutAppActivity instance, ApiConfig apiConfig) {
    instance.apiConfig = apiConfig;
  }

  /**
   * Same direct assignment for appConfig; a second call simply overwrites the previous value.
   */
  public static void injectAppConfig(AboutAppActivity instance, AppConfig appConfig) {
    instance.appConfig = appConfig;
  }
}

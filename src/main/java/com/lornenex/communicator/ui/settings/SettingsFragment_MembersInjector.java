/*
 * Injects six dependencies into a SettingsFragment from providers captured at construction. On
 * each injectMembers call every provider is read once. The android injector and view model factory
 * go through the CoreFragment_MembersInjector helpers first. The fragment's own fields then follow
 * in a fixed order: app config, API config, registration data source and sync store, each set
 * through its own static setter. create wraps the constructor, and each static setter can be used
 * alone to set a single field.
 */
package com.lornenex.communicator.ui.settings;

import androidx.lifecycle.ViewModelProvider;

import com.lornenex.communicator.config.ApiConfig;
import com.lornenex.communicator.config.AppConfig;
import com.lornenex.communicator.data.RegistrationDataSource;
import com.lornenex.communicator.service.sync.SyncStore;
import com.lornenex.core.fragment.CoreFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.Provider;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<ApiConfig> apiConfigProvider;

  private final Provider<RegistrationDataSource> registrationDataSourceProvider;

  private final Provider<SyncStore> syncStoreProvider;

  public SettingsFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppConfig> appConfigProvider, Provider<ApiConfig> apiConfigProvider,
      Provider<RegistrationDataSource> registrationDataSourceProvider,
      Provider<SyncStore> syncStoreProvider) {
    // All six providers are only stored, with no null check; a bad provider surfaces when
    // injectMembers reaches it, after the fields before it are already set.
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appConfigProvider = appConfigProvider;
    this.apiConfigProvider = apiConfigProvider;
    this.registrationDataSourceProvider = registrationDataSourceProvider;
    this.syncStoreProvider = syncStoreProvider;
  }

  public static MembersInjector<SettingsFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppConfig> appConfigProvider, Provider<ApiConfig> apiConfigProvider,
      Provider<RegistrationDataSource> registrationDataSourceProvider,
      Provider<SyncStore> syncStoreProvider) {
    return new SettingsFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, appConfigProvider, apiConfigProvider, registrationDataSourceProvider, syncStoreProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    // The sequence here is the only thing that fixes the order of assignment: base fields, then
    // appConfig, apiConfig, registrationDataSource and syncStore. If, say, the registration data
    // source provider throws, the four fields before it stay set and syncStore is left untouched.
    CoreFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    CoreFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAppConfig(instance, appConfigProvider.get());
    injectApiConfig(instance, apiConfigProvider.get());
    injectRegistrationDataSource(instance, registrationDataSourceProvider.get());
    injectSyncStore(instance, syncStoreProvider.get());
  }

  /**
   * Writes apiConfig directly on the fragment, so that field must be visible from this package; a
   * repeated call overwrites it.
   */
  public static void injectApiConfig(SettingsFragment instance, ApiConfig apiConfig) {
    instance.apiConfig = apiConfig;
  }

  /**
   * Same direct assignment for appConfig, stored without any null check.
   */
  public static void injectAppConfig(SettingsFragment instance, AppConfig appConfig) {
    instance.appConfig = appConfig;
  }

  /**
   * Stores the registration data source on the fragment exactly as passed, so null is accepted as
   * well.
   */
  public static void injectRegistrationDataSource(SettingsFragment instance,
      RegistrationDataSource registrationDataSource) {
    instance.registrationDataSource = registrationDataSource;
  }

  /**
   * Assigns syncStore, the last field set by injectMembers; calling this setter alone changes only
   * that field.
   */
  public static void injectSyncStore(SettingsFragment instance, SyncStore syncStore) {
    instance.syncStore = syncStore;
  }
}

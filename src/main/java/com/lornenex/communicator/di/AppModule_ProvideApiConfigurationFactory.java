/*
 * Builds the ApiConfig binding on request by feeding the Application and SharedPrefManager into
 * the module's provideApiConfiguration, and rejects a null result.
 */
package com.lornenex.communicator.di;

import android.app.Application;

import com.lornenex.communicator.config.ApiConfig;
import com.lornenex.communicator.config.SharedPrefManager;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvideApiConfigurationFactory implements Provider<ApiConfig> {
  private final AppModule module;

  private final Provider<Application> appProvider;

  private final Provider<SharedPrefManager> sharedPrefManagerProvider;

  public AppModule_ProvideApiConfigurationFactory(AppModule module,
      Provider<Application> appProvider, Provider<SharedPrefManager> sharedPrefManagerProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.sharedPrefManagerProvider = sharedPrefManagerProvider;
  }

  /**
   * Both providers are queried on each call, Application first, so a failure resolving it stops
   * the call before SharedPrefManager is requested.
   */
  @Override
  public ApiConfig get() {
    return provideApiConfiguration(module, appProvider.get(), sharedPrefManagerProvider.get());
  }

  /**
   * Does the same as the constructor, offered as a static factory method.
   */
  public static AppModule_ProvideApiConfigurationFactory create(AppModule module,
      Provider<Application> appProvider, Provider<SharedPrefManager> sharedPrefManagerProvider) {
    return new AppModule_ProvideApiConfigurationFactory(module, appProvider,
        sharedPrefManagerProvider);
  }

  /**
   * Usable without any Provider when the caller already holds the arguments; it still enforces a
   * non-null result.
   */
  public static ApiConfig provideApiConfiguration(AppModule module, Application app,
      SharedPrefManager sharedPrefManager) {
    return Preconditions.checkNotNullFromProvides(module.provideApiConfiguration(app,
        sharedPrefManager));
  }
}

/*
 * Provides a LegalHelper by resolving a SharedPrefManager and an AppConfig and passing them to
 * AppModule.providesTermsOfServiceHelper. get fetches both from their providers and hands off to
 * the static providesTermsOfServiceHelper, which makes the module call. The constructor and create
 * only keep references, so neither dependency is resolved before get.
 */
package com.lornenex.communicator.di;

import com.lornenex.communicator.config.AppConfig;
import com.lornenex.communicator.config.SharedPrefManager;
import com.lornenex.communicator.ui.login.LegalHelper;

import dagger.internal.Provider;

import dagger.internal.Preconditions;

public final class AppModule_ProvidesTermsOfServiceHelperFactory implements Provider<LegalHelper> {
  private final AppModule module;

  private final Provider<SharedPrefManager> prefsProvider;

  private final Provider<AppConfig> configProvider;

  /**
   * The parameter order is prefs then config, matching the module method.
   */
  public AppModule_ProvidesTermsOfServiceHelperFactory(AppModule module,
      Provider<SharedPrefManager> prefsProvider, Provider<AppConfig> configProvider) {
    this.module = module;
    this.prefsProvider = prefsProvider;
    this.configProvider = configProvider;
  }

  @Override
  public LegalHelper get() {
    // prefsProvider is asked before configProvider. If it throws, configProvider is never asked
    // and no LegalHelper is built.
    return providesTermsOfServiceHelper(module, prefsProvider.get(), configProvider.get());
  }

  public static AppModule_ProvidesTermsOfServiceHelperFactory create(AppModule module,
      Provider<SharedPrefManager> prefsProvider, Provider<AppConfig> configProvider) {
    return new AppModule_ProvidesTermsOfServiceHelperFactory(module, prefsProvider, configProvider);
  }

  /**
   * Both dependencies pass straight through. The result gets the same Preconditions check as the other
   * AppModule providers.
   */
  public static LegalHelper providesTermsOfServiceHelper(AppModule module,
      SharedPrefManager prefs, AppConfig config) {
    LegalHelper legalHelper = module.providesTermsOfServiceHelper(prefs, config);
    Preconditions.checkNotNullFromProvides(legalHelper);
    return legalHelper;
  }
}

/*
 * Produces a TranslationHelper from a TranslationProvider and a PolicyManager by delegating to
 * AppModule.provideTranslationHelper. TranslationProvider is the type that
 * AppModule_ProvideTranslationServiceFactory supplies. In a wired graph, the translation cache and
 * data source feed that service, and the service feeds this helper. Each get() call resolves both
 * providers and calls the module again.
 */
package com.lornenex.communicator.di;

import com.lornenex.communicator.security.PolicyManager;
import com.lornenex.communicator.service.translation.TranslationProvider;
import com.lornenex.communicator.ui.translation.TranslationHelper;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvideTranslationHelperFactory implements Provider<TranslationHelper> {
  private final AppModule module;

  /**
   * The field is named for the service but typed as TranslationProvider; its value reaches the
   * module as the translationService argument.
   */
  private final Provider<TranslationProvider> translationServiceProvider;

  private final Provider<PolicyManager> policyProvider;

  public AppModule_ProvideTranslationHelperFactory(AppModule module,
      Provider<TranslationProvider> translationServiceProvider,
      Provider<PolicyManager> policyProvider) {
    this.module = module;
    this.translationServiceProvider = translationServiceProvider;
    this.policyProvider = policyProvider;
  }

  @Override
  public TranslationHelper get() {
    return provideTranslationHelper(module, translationServiceProvider.get(), policyProvider.get());
  }

  public static AppModule_ProvideTranslationHelperFactory create(AppModule module,
      Provider<TranslationProvider> translationServiceProvider,
      Provider<PolicyManager> policyProvider) {
    return new AppModule_ProvideTranslationHelperFactory(module, translationServiceProvider,
        policyProvider);
  }

  public static TranslationHelper provideTranslationHelper(AppModule module,
      TranslationProvider translationService, PolicyManager policy) {
    // A null from the module surfaces here as a NullPointerException, so a null helper is never
    // returned.
    return Preconditions.checkNotNullFromProvides(module.provideTranslationHelper(translationService, policy));
  }
}

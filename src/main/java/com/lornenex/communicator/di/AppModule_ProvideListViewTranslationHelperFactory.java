/*
 * Creates a ListViewTranslationHelper from a TranslationProvider and a PolicyManager by delegating
 * to the module's provideListViewTranslationHelper, and rejects a null result. The field and
 * parameter names say translationService and policy while the types are TranslationProvider and
 * PolicyManager, so go by the types when wiring.
 */
package com.lornenex.communicator.di;

import com.lornenex.communicator.security.PolicyManager;
import com.lornenex.communicator.service.translation.TranslationProvider;
import com.lornenex.communicator.ui.translation.ListViewTranslationHelper;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvideListViewTranslationHelperFactory implements Provider<ListViewTranslationHelper> {
  private final AppModule module;

  private final Provider<TranslationProvider> translationServiceProvider;

  private final Provider<PolicyManager> policyProvider;

  public AppModule_ProvideListViewTranslationHelperFactory(AppModule module,
      Provider<TranslationProvider> translationServiceProvider,
      Provider<PolicyManager> policyProvider) {
    this.module = module;
    this.translationServiceProvider = translationServiceProvider;
    this.policyProvider = policyProvider;
  }

  /**
   * Fetches the translation dependency before the policy one on each call; if either provider
   * throws, the module is never called.
   */
  @Override
  public ListViewTranslationHelper get() {
    return provideListViewTranslationHelper(module, translationServiceProvider.get(),
        policyProvider.get());
  }

  /**
   * Static counterpart to the constructor, with identical argument order.
   */
  public static AppModule_ProvideListViewTranslationHelperFactory create(AppModule module,
      Provider<TranslationProvider> translationServiceProvider,
      Provider<PolicyManager> policyProvider) {
    return new AppModule_ProvideListViewTranslationHelperFactory(module,
        translationServiceProvider, policyProvider);
  }

  /**
   * checkNotNullFromProvides turns a null helper into an immediate NullPointerException.
   */
  public static ListViewTranslationHelper provideListViewTranslationHelper(AppModule module,
      TranslationProvider translationService, PolicyManager policy) {
    return Preconditions.checkNotNullFromProvides(module.provideListViewTranslationHelper(translationService, policy));
  }
}

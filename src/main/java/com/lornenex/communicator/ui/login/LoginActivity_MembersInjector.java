/*
 * Sets the six injectable fields of a LoginActivity from providers captured by the constructor or
 * by create. injectMembers reads one value from each provider when it runs, fills the android
 * injector and view model factory declared on the core activity base through
 * CoreActivity_MembersInjector, and then sets the API config, auth configuration, auth state
 * manager and legal helper on the activity itself. Each of those four has its own static setter,
 * so any one field can be set on its own with a ready-made object.
 */
package com.lornenex.communicator.ui.login;

import androidx.lifecycle.ViewModelProvider;

import com.lornenex.communicator.auth.AuthConfiguration;
import com.lornenex.communicator.auth.AuthStateManager;
import com.lornenex.communicator.config.ApiConfig;
import com.lornenex.core.activity.CoreActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<ApiConfig> apiConfigProvider;

  private final Provider<AuthConfiguration> authConfigProvider;

  private final Provider<AuthStateManager> authStateManagerProvider;

  private final Provider<LegalHelper> legalHelperProvider;

  public LoginActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ApiConfig> apiConfigProvider, Provider<AuthConfiguration> authConfigProvider,
      Provider<AuthStateManager> authStateManagerProvider,
      Provider<LegalHelper> legalHelperProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.apiConfigProvider = apiConfigProvider;
    this.authConfigProvider = authConfigProvider;
    this.authStateManagerProvider = authStateManagerProvider;
    this.legalHelperProvider = legalHelperProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ApiConfig> apiConfigProvider, Provider<AuthConfiguration> authConfigProvider,
      Provider<AuthStateManager> authStateManagerProvider,
      Provider<LegalHelper> legalHelperProvider) {
    return new LoginActivity_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, apiConfigProvider, authConfigProvider, authStateManagerProvider, legalHelperProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // Base-class fields are set before the login-specific ones, following the class hierarchy from
    // core activity to LoginActivity.
    CoreActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    CoreActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // The four login fields are set one after another; each setter only assigns a field, so their
    // relative order does not change the result.
    injectApiConfig(instance, apiConfigProvider.get());
    injectAuthConfig(instance, authConfigProvider.get());
    injectAuthStateManager(instance, authStateManagerProvider.get());
    injectLegalHelper(instance, legalHelperProvider.get());
  }

  /**
   * This and the following setters write fields directly, so apiConfig, authConfig,
   * authStateManager and legalHelper must not be private in LoginActivity.
   */
  public static void injectApiConfig(LoginActivity instance, ApiConfig apiConfig) {
    instance.apiConfig = apiConfig;
  }

  public static void injectAuthConfig(LoginActivity instance, AuthConfiguration authConfig) {
    instance.authConfig = authConfig;
  }

  public static void injectAuthStateManager(LoginActivity instance,
      AuthStateManager authStateManager) {
    instance.authStateManager = authStateManager;
  }

  public static void injectLegalHelper(LoginActivity instance, LegalHelper legalHelper) {
    instance.legalHelper = legalHelper;
  }
}

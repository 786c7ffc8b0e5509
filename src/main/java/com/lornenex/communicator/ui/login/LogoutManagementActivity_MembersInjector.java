/*
 * Sets the injectable fields of a LogoutManagementActivity from four providers captured by the
 * constructor or by create. injectMembers reads a value from each provider when it runs, fills the
 * android injector and view model factory declared on the core activity base through
 * CoreActivity_MembersInjector, then assigns the auth configuration and auth state manager
 * declared on the activity. The two activity-specific setters are static, so each field can also
 * be set alone with an existing object.
 */
package com.lornenex.communicator.ui.login;

import androidx.lifecycle.ViewModelProvider;

import com.lornenex.communicator.auth.AuthConfiguration;
import com.lornenex.communicator.auth.AuthStateManager;
import com.lornenex.core.activity.CoreActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.Provider;

public final class LogoutManagementActivity_MembersInjector implements MembersInjector<LogoutManagementActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AuthConfiguration> authConfigProvider;

  private final Provider<AuthStateManager> authStateManagerProvider;

  public LogoutManagementActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AuthConfiguration> authConfigProvider,
      Provider<AuthStateManager> authStateManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.authConfigProvider = authConfigProvider;
    this.authStateManagerProvider = authStateManagerProvider;
  }

  public static MembersInjector<LogoutManagementActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AuthConfiguration> authConfigProvider,
      Provider<AuthStateManager> authStateManagerProvider) {
    return new LogoutManagementActivity_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, authConfigProvider, authStateManagerProvider);
  }

  @Override
  public void injectMembers(LogoutManagementActivity instance) {
    // Base-class fields are filled first through the shared core helper; this injector adds only
    // the two auth fields.
    CoreActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    CoreActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAuthConfig(instance, authConfigProvider.get());
    injectAuthStateManager(instance, authStateManagerProvider.get());
  }

  /**
   * Writes the field directly, so authConfig must not be private in LogoutManagementActivity.
   */
  public static void injectAuthConfig(LogoutManagementActivity instance,
      AuthConfiguration authConfig) {
    instance.authConfig = authConfig;
  }

  /**
   * Same direct assignment for authStateManager, which likewise needs package-level or wider
   * visibility.
   */
  public static void injectAuthStateManager(LogoutManagementActivity instance,
      AuthStateManager authStateManager) {
    instance.authStateManager = authStateManager;
  }
}

/*
 * Sets the injectable fields of a SessionFragment from four providers captured by the constructor
 * or by create. injectMembers reads a value from each provider when it runs, fills the android
 * injector and view model factory declared on the core fragment base through
 * CoreFragment_MembersInjector, and then assigns the fragment's service-availability checker and
 * drawer menu manager. Each fragment-specific setter is static, so either field can be set alone
 * with a ready-made object.
 */
package com.lornenex.communicator.ui.login;

import androidx.lifecycle.ViewModelProvider;

import com.lornenex.communicator.service.availability.AppServiceAvailability;
import com.lornenex.communicator.service.drawer.DrawerMenuManager;
import com.lornenex.core.fragment.CoreFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.Provider;

public final class SessionFragment_MembersInjector implements MembersInjector<SessionFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AppServiceAvailability> apiAvailabilityProvider;

  private final Provider<DrawerMenuManager> drawerManagerProvider;

  public SessionFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppServiceAvailability> apiAvailabilityProvider,
      Provider<DrawerMenuManager> drawerManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.apiAvailabilityProvider = apiAvailabilityProvider;
    this.drawerManagerProvider = drawerManagerProvider;
  }

  public static MembersInjector<SessionFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppServiceAvailability> apiAvailabilityProvider,
      Provider<DrawerMenuManager> drawerManagerProvider) {
    return new SessionFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, apiAvailabilityProvider, drawerManagerProvider);
  }

  @Override
  public void injectMembers(SessionFragment instance) {
    // Core fragment fields are set first, following the class hierarchy; only the availability and
    // drawer fields belong to SessionFragment itself.
    CoreFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    CoreFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectApiAvailability(instance, apiAvailabilityProvider.get());
    injectDrawerManager(instance, drawerManagerProvider.get());
  }

  /**
   * The provider field here is named apiAvailabilityProvider but supplies an
   * AppServiceAvailability; the setter writes apiAvailability directly, so that field must not be
   * private.
   */
  public static void injectApiAvailability(SessionFragment instance,
      AppServiceAvailability apiAvailability) {
    instance.apiAvailability = apiAvailability;
  }

  /**
   * Direct assignment of drawerManager, which needs package-level or wider visibility in
   * SessionFragment.
   */
  public static void injectDrawerManager(SessionFragment instance,
      DrawerMenuManager drawerManager) {
    instance.drawerManager = drawerManager;
  }
}

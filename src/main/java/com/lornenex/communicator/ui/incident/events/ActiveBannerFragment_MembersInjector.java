/*
 * Fills in the dependencies of an ActiveBannerFragment after the fragment exists, since it
 * receives them through fields rather than its constructor. Three providers are kept from
 * construction, and injectMembers takes one value from each and writes it into the fragment. The
 * two base-class fields go through CoreFragment_MembersInjector, and the drawer menu manager goes
 * through injectDrawerManager.
 */
package com.lornenex.communicator.ui.incident.events;

import androidx.lifecycle.ViewModelProvider;

import com.lornenex.communicator.service.drawer.DrawerMenuManager;
import com.lornenex.core.fragment.CoreFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.Provider;

/**
 * Because it implements MembersInjector, anything holding it can inject any number of fragments,
 * and each injection resolves the providers again.
 */
public final class ActiveBannerFragment_MembersInjector implements MembersInjector<ActiveBannerFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<DrawerMenuManager> drawerManagerProvider;

  public ActiveBannerFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<DrawerMenuManager> drawerManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.drawerManagerProvider = drawerManagerProvider;
  }

  public static MembersInjector<ActiveBannerFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<DrawerMenuManager> drawerManagerProvider) {
    return new ActiveBannerFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, drawerManagerProvider);
  }

  @Override
  public void injectMembers(ActiveBannerFragment instance) {
    // Base-class fields are set before the fragment's own field, so the injector and view model
    // factory are already in place when the drawer manager is assigned.
    CoreFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    CoreFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectDrawerManager(instance, drawerManagerProvider.get());
  }

  /**
   * Writes the field directly, so drawerManager must not be private. Being static, it lets a
   * caller set this one field with a value it already holds, without any provider.
   */
  public static void injectDrawerManager(ActiveBannerFragment instance, DrawerMenuManager drawerManager) {
    instance.drawerManager = drawerManager;
  }
}

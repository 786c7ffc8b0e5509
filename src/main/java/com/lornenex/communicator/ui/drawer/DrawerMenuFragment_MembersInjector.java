/*
 * Fills the injectable fields of a DrawerMenuFragment. The constructor or create stores three
 * providers. injectMembers reads each of them once per call: it sets the Android injector and
 * view-model factory through CoreFragment_MembersInjector, then sets the fragment's
 * DrawerMenuManager through injectDrawerManager. Nothing is cached, so repeated injection fetches
 * fresh values from the providers.
 */
package com.lornenex.communicator.ui.drawer;

import androidx.lifecycle.ViewModelProvider;

import com.lornenex.communicator.service.drawer.DrawerMenuManager;
import com.lornenex.core.fragment.CoreFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.Provider;

public final class DrawerMenuFragment_MembersInjector implements MembersInjector<DrawerMenuFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<DrawerMenuManager> drawerManagerProvider;

  public DrawerMenuFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<DrawerMenuManager> drawerManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.drawerManagerProvider = drawerManagerProvider;
  }

  public static MembersInjector<DrawerMenuFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<DrawerMenuManager> drawerManagerProvider) {
    return new DrawerMenuFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, drawerManagerProvider);
  }

  @Override
  public void injectMembers(DrawerMenuFragment instance) {
    CoreFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    CoreFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // Runs after the base-class fields are set, matching the order used for QuickActionsFragment.
    injectDrawerManager(instance, drawerManagerProvider.get());
  }

  public static void injectDrawerManager(DrawerMenuFragment instance,
      DrawerMenuManager drawerManager) {
    // A plain field write with no null check, so a null from drawerManagerProvider reaches the
    // fragment unchanged. The field cannot be private, because this class writes it directly.
    instance.drawerManager = drawerManager;
  }
}

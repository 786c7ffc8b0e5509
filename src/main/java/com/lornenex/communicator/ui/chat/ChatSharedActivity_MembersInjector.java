/*
 * Fills the fields of an already constructed ChatSharedActivity. injectMembers takes one value
 * from each of three providers and writes them in a fixed order: first the two inherited fields
 * through CoreActivity_MembersInjector, then the drawer manager through the static
 * injectDrawerManager. The providers are asked again on every injectMembers call, so whether the
 * activity gets a shared or a fresh object depends on how each provider was bound.
 */
package com.lornenex.communicator.ui.chat;

import androidx.lifecycle.ViewModelProvider;

import com.lornenex.communicator.service.drawer.DrawerMenuManager;
import com.lornenex.core.activity.CoreActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.Provider;

public final class ChatSharedActivity_MembersInjector
    implements MembersInjector<ChatSharedActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<DrawerMenuManager> drawerManagerProvider;

  public ChatSharedActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<DrawerMenuManager> drawerManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.drawerManagerProvider = drawerManagerProvider;
  }

  /**
   * Only stores the three providers and calls none of them, so nothing is resolved until
   * injectMembers runs.
   */
  public static MembersInjector<ChatSharedActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<DrawerMenuManager> drawerManagerProvider) {
    return new ChatSharedActivity_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, drawerManagerProvider);
  }

  @Override
  public void injectMembers(ChatSharedActivity instance) {
    // The two inherited fields go through CoreActivity_MembersInjector's static setters, so this
    // class needs no knowledge of how the base class stores them.
    CoreActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    CoreActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectDrawerManager(instance, drawerManagerProvider.get());
  }

  /**
   * Writes the field directly, so drawerManager must stay visible to this package. Calling this
   * method alone leaves the inherited fields unset.
   */
  public static void injectDrawerManager(ChatSharedActivity instance, DrawerMenuManager drawerManager) {
    instance.drawerManager = drawerManager;
  }
}

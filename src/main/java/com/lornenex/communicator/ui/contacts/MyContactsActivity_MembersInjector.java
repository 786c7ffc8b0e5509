/*
 * Fills the fields of an existing MyContactsActivity. injectMembers takes one value from each of
 * three providers, sets the two inherited fields through CoreActivity_MembersInjector, then sets
 * the drawer manager through injectDrawerManager. Each injectMembers call queries the providers
 * again, so whether the drawer manager is shared between activities depends on how its provider
 * was bound.
 */
package com.lornenex.communicator.ui.contacts;

import androidx.lifecycle.ViewModelProvider;

import com.lornenex.communicator.service.drawer.DrawerMenuManager;
import com.lornenex.core.activity.CoreActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.Provider;

public final class MyContactsActivity_MembersInjector implements
    MembersInjector<MyContactsActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<DrawerMenuManager> drawerManagerProvider;

  public MyContactsActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<DrawerMenuManager> drawerManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.drawerManagerProvider = drawerManagerProvider;
  }

  /**
   * Only stores the three providers and calls none of them, so nothing is resolved until
   * injectMembers.
   */
  public static MembersInjector<MyContactsActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<DrawerMenuManager> drawerManagerProvider) {
    return new MyContactsActivity_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, drawerManagerProvider);
  }

  @Override
  public void injectMembers(MyContactsActivity instance) {
    // The inherited fields are set through the base class's static setters, so this class does not
    // touch them directly.
    CoreActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    CoreActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectDrawerManager(instance, drawerManagerProvider.get());
  }

  /**
   * Writes the field directly, so drawerManager must remain visible to this package. Calling this
   * method alone leaves the inherited fields unset.
   */
  public static void injectDrawerManager(MyContactsActivity instance,
      DrawerMenuManager drawerManager) {
    instance.drawerManager = drawerManager;
  }
}

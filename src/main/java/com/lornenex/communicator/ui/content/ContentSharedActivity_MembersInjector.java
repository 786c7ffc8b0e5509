/*
 * Fills the dependency fields of a ContentSharedActivity. Each injectMembers call asks its three
 * providers once and passes the android injector and view-model factory to
 * CoreActivity_MembersInjector's static helpers. It then stores the drawer menu manager through
 * its own static setter.
 */
package com.lornenex.communicator.ui.content;

import androidx.lifecycle.ViewModelProvider;

import com.lornenex.communicator.service.drawer.DrawerMenuManager;
import com.lornenex.core.activity.CoreActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.Provider;

public final class ContentSharedActivity_MembersInjector implements MembersInjector<ContentSharedActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<DrawerMenuManager> drawerManagerProvider;

  public ContentSharedActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<DrawerMenuManager> drawerManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.drawerManagerProvider = drawerManagerProvider;
  }

  public static MembersInjector<ContentSharedActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<DrawerMenuManager> drawerManagerProvider) {
    return new ContentSharedActivity_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, drawerManagerProvider);
  }

  @Override
  public void injectMembers(ContentSharedActivity instance) {
    // Unlike the fragment injectors in this package, the base values go through
    // CoreActivity_MembersInjector. They are set before the activity's own drawer manager.
    CoreActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    CoreActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectDrawerManager(instance, drawerManagerProvider.get());
  }

  /**
   * Stores the argument straight into the activity's drawerManager field without a check, so that
   * field must stay reachable from this package.
   */
  public static void injectDrawerManager(ContentSharedActivity instance,
      DrawerMenuManager drawerManager) {
    instance.drawerManager = drawerManager;
  }
}

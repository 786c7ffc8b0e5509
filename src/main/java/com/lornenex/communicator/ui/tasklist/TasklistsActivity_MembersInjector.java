/*
 * Fills the injectable fields of a TasklistsActivity from three Dagger providers that are held
 * since construction. On each injectMembers call, one value is taken from each provider. The
 * android injector and the view model factory go to CoreActivity_MembersInjector, which covers the
 * fields declared on the activity's base. The drawer manager is stored here.
 */
package com.lornenex.communicator.ui.tasklist;

import androidx.lifecycle.ViewModelProvider;

import com.lornenex.communicator.service.drawer.DrawerMenuManager;
import com.lornenex.core.activity.CoreActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.Provider;

public final class TasklistsActivity_MembersInjector implements MembersInjector<TasklistsActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<DrawerMenuManager> drawerManagerProvider;

  public TasklistsActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<DrawerMenuManager> drawerManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.drawerManagerProvider = drawerManagerProvider;
  }

  /**
   * Only wraps the constructor and does not check the providers, so a null provider fails later,
   * when injectMembers calls get on it.
   */
  public static MembersInjector<TasklistsActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<DrawerMenuManager> drawerManagerProvider) {
    return new TasklistsActivity_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, drawerManagerProvider);
  }

  @Override
  public void injectMembers(TasklistsActivity instance) {
    CoreActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    CoreActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectDrawerManager(instance, drawerManagerProvider.get());
  }

  /**
   * Writes the field directly, so drawerManager must be visible from this package. The value is
   * stored as is, null included, and replaces any earlier value. Being static, it can set this one
   * field without an injector instance or the other providers.
   */
  public static void injectDrawerManager(TasklistsActivity instance, DrawerMenuManager drawerManager) {
    instance.drawerManager = drawerManager;
  }
}

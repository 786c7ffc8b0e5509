/*
 * Fills the injectable fields of an AlertsSentActivity from three stored providers. The
 * constructor and create only keep the providers; nothing is fetched until injectMembers runs.
 * Each injectMembers call asks every provider for a value again, so whether the activity shares
 * objects with other screens depends on how each provider is bound. The Android injector and
 * ViewModel factory are set through the CoreActivity injector's static helpers, and the drawer
 * menu manager is assigned here.
 */
package com.lornenex.communicator.ui.alert.sent;

import androidx.lifecycle.ViewModelProvider;

import com.lornenex.communicator.service.drawer.DrawerMenuManager;
import com.lornenex.core.activity.CoreActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.Provider;

public final class AlertsSentActivity_MembersInjector implements MembersInjector<AlertsSentActivity> {
  private final Provider<DispatchingAndroidInjector> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<DrawerMenuManager> drawerManagerProvider;

  public AlertsSentActivity_MembersInjector(
      Provider<DispatchingAndroidInjector> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<DrawerMenuManager> drawerManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.drawerManagerProvider = drawerManagerProvider;
  }

  public static MembersInjector<AlertsSentActivity> create(
      Provider<DispatchingAndroidInjector> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<DrawerMenuManager> drawerManagerProvider) {
    return new AlertsSentActivity_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, drawerManagerProvider);
  }

  @Override
  public void injectMembers(AlertsSentActivity instance) {
    // The two base-class fields are written by CoreActivity_MembersInjector rather than directly,
    // so field handling for the shared parent type sits in that one class.
    CoreActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    CoreActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectDrawerManager(instance, drawerManagerProvider.get());
  }

  /**
   * Static, so a caller holding a DrawerMenuManager can set the field without building an
   * injector; the value, null included, is stored as given.
   */
  public static void injectDrawerManager(AlertsSentActivity instance,
      DrawerMenuManager drawerManager) {
    instance.drawerManager = drawerManager;
  }
}

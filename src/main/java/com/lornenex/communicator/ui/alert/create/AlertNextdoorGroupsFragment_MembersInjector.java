/*
 * Fills the injectable fields of the groups fragment once it exists. injectMembers first sets the
 * base members, the Android injector and the ViewModel factory, through
 * CoreFragment_MembersInjector, then sets this fragment's own data source. The static
 * injectDataSource lets other code set that single field without the whole injector.
 */
package com.lornenex.communicator.ui.alert.create;

import androidx.lifecycle.ViewModelProvider;

import com.lornenex.communicator.data.AlertsDataSource;
import com.lornenex.core.fragment.CoreFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.Provider;

public final class AlertNextdoorGroupsFragment_MembersInjector implements MembersInjector {
   private final Provider androidInjectorProvider;

   private final Provider viewModelFactoryProvider;

   private final Provider dataSourceProvider;

   public AlertNextdoorGroupsFragment_MembersInjector(Provider androidInjectorProvider, Provider viewModelFactoryProvider, Provider dataSourceProvider) {
      this.androidInjectorProvider = androidInjectorProvider;
      this.viewModelFactoryProvider = viewModelFactoryProvider;
      this.dataSourceProvider = dataSourceProvider;
   }

   public static MembersInjector create(Provider androidInjectorProvider, Provider viewModelFactoryProvider, Provider dataSourceProvider) {
      return new AlertNextdoorGroupsFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, dataSourceProvider);
   }

   public static void injectDataSource(AlertNextdoorGroupsFragment fragment, AlertsDataSource dataSource) {
      // This is a plain field write from another class, so the fragment's dataSource field must
      // stay non-private and visible from this package.
      fragment.dataSource = dataSource;
   }

   public void injectMembers(Object instance) {
      // Bridges the untyped MembersInjector method to the typed overload. Any instance that is not
      // this fragment type throws ClassCastException at the cast.
      injectMembers((AlertNextdoorGroupsFragment)instance);
   }

   public void injectMembers(AlertNextdoorGroupsFragment fragment) {
      // Each provider's get() runs once per injection, with the base-class members before the
      // subclass field.
      CoreFragment_MembersInjector.injectAndroidInjector(fragment, (DispatchingAndroidInjector)this.androidInjectorProvider.get());
      CoreFragment_MembersInjector.injectViewModelFactory(fragment, (ViewModelProvider.Factory)this.viewModelFactoryProvider.get());
      injectDataSource(fragment, (AlertsDataSource)this.dataSourceProvider.get());
   }
}

/*
 * Fills the injectable fields of the alert settings fragment. injectMembers delegates the two base
 * members, the Android injector and the ViewModel factory, to CoreFragment_MembersInjector, then
 * sets the fragment's bundleResources field. The static injectBundleResources sets only that one
 * field.
 */
package com.lornenex.communicator.ui.alert.create;

import androidx.lifecycle.ViewModelProvider;

import com.lornenex.communicator.util.BundleResources;
import com.lornenex.core.fragment.CoreFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.Provider;

public final class AlertSettingsFragment_MembersInjector implements MembersInjector {
   private final Provider androidInjectorProvider;

   private final Provider viewModelFactoryProvider;

   private final Provider bundleResourcesProvider;

   public AlertSettingsFragment_MembersInjector(Provider androidInjectorProvider, Provider viewModelFactoryProvider, Provider bundleResourcesProvider) {
      this.androidInjectorProvider = androidInjectorProvider;
      this.viewModelFactoryProvider = viewModelFactoryProvider;
      this.bundleResourcesProvider = bundleResourcesProvider;
   }

   public static MembersInjector create(Provider androidInjectorProvider, Provider viewModelFactoryProvider, Provider bundleResourcesProvider) {
      return new AlertSettingsFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, bundleResourcesProvider);
   }

   public static void injectBundleResources(AlertSettingsFragment fragment, BundleResources bundleResources) {
      // Writes the field directly, so bundleResources on the fragment must not be private and must
      // be reachable from this package.
      fragment.bundleResources = bundleResources;
   }

   public void injectMembers(Object instance) {
      // The untyped entry point casts, so any instance of another class throws ClassCastException
      // before any field is touched.
      injectMembers((AlertSettingsFragment)instance);
   }

   public void injectMembers(AlertSettingsFragment fragment) {
      // Base members are set first, then the subclass field, and each of the three providers is
      // read once per call.
      CoreFragment_MembersInjector.injectAndroidInjector(fragment, (DispatchingAndroidInjector)this.androidInjectorProvider.get());
      CoreFragment_MembersInjector.injectViewModelFactory(fragment, (ViewModelProvider.Factory)this.viewModelFactoryProvider.get());
      injectBundleResources(fragment, (BundleResources)this.bundleResourcesProvider.get());
   }
}

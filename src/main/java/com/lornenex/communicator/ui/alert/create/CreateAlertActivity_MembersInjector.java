/*
 * Fills the injectable fields of CreateAlertActivity after the platform creates it. injectMembers
 * passes the Android injector and ViewModel factory to CoreActivity_MembersInjector for the base
 * class, then stores the alert manager in the activity itself. The static injectAlertManager sets
 * just that field.
 */
package com.lornenex.communicator.ui.alert.create;

import androidx.lifecycle.ViewModelProvider;

import com.lornenex.communicator.service.alert.AlertManager;
import com.lornenex.core.activity.CoreActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.Provider;

public final class CreateAlertActivity_MembersInjector implements MembersInjector {
   private final Provider androidInjectorProvider;

   private final Provider viewModelFactoryProvider;

   private final Provider alertManagerProvider;

   public CreateAlertActivity_MembersInjector(Provider androidInjectorProvider, Provider viewModelFactoryProvider, Provider alertManagerProvider) {
      this.androidInjectorProvider = androidInjectorProvider;
      this.viewModelFactoryProvider = viewModelFactoryProvider;
      this.alertManagerProvider = alertManagerProvider;
   }

   public static MembersInjector create(Provider androidInjectorProvider, Provider viewModelFactoryProvider, Provider alertManagerProvider) {
      return new CreateAlertActivity_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, alertManagerProvider);
   }

   public static void injectAlertManager(CreateAlertActivity activity, AlertManager alertManager) {
      // Assigns the activity field directly, so alertManager must remain non-private and in a
      // package that can see it.
      activity.alertManager = alertManager;
   }

   public void injectMembers(Object instance) {
      // Casting bridge from the raw MembersInjector signature. Passing any other object throws
      // ClassCastException.
      injectMembers((CreateAlertActivity)instance);
   }

   public void injectMembers(CreateAlertActivity activity) {
      // Order is base-class injector, base-class ViewModel factory, then alert manager, with one
      // get() per provider for each activity injected.
      CoreActivity_MembersInjector.injectAndroidInjector(activity, (DispatchingAndroidInjector)this.androidInjectorProvider.get());
      CoreActivity_MembersInjector.injectViewModelFactory(activity, (ViewModelProvider.Factory)this.viewModelFactoryProvider.get());
      injectAlertManager(activity, (AlertManager)this.alertManagerProvider.get());
   }
}

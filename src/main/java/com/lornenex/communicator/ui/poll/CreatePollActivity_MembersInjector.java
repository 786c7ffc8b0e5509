/*
 * Fills the dependency fields of a CreatePollActivity from three providers that are stored at
 * construction. Each injectMembers call takes one value from each provider. It passes the first
 * two values to the shared CoreActivity_MembersInjector helpers, then sets the activity's own
 * alertManager field through the static injectAlertManager. The static create and inject methods
 * let callers build an injector, or set a single field, without writing the wiring themselves.
 */
package com.lornenex.communicator.ui.poll;

import androidx.lifecycle.ViewModelProvider;

import com.lornenex.communicator.service.alert.AlertManager;
import com.lornenex.core.activity.CoreActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.Provider;

public final class CreatePollActivity_MembersInjector implements MembersInjector<CreatePollActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AlertManager> alertManagerProvider;

  public CreatePollActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AlertManager> alertManagerProvider) {
    // Providers are stored without a null check and are not called until injectMembers runs, so a
    // null provider fails only at injection time.
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.alertManagerProvider = alertManagerProvider;
  }

  public static MembersInjector<CreatePollActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AlertManager> alertManagerProvider) {
    return new CreatePollActivity_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, alertManagerProvider);
  }

  @Override
  public void injectMembers(CreatePollActivity instance) {
    // Base-class fields are set before the activity's own field; if a get() call throws, fields
    // set by earlier steps stay set.
    CoreActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    CoreActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAlertManager(instance, alertManagerProvider.get());
  }

  /**
   * Direct field write, so alertManager cannot be private in CreatePollActivity; any value passed,
   * null included, replaces what the field held.
   */
  public static void injectAlertManager(CreatePollActivity instance, AlertManager alertManager) {
    instance.alertManager = alertManager;
  }
}

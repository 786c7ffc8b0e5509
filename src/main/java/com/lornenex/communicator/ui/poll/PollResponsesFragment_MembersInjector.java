/*
 * Sets the injected fields of a PollResponsesFragment using three providers held from
 * construction. On each injectMembers call it reads every provider once. It routes the android
 * injector and view model factory to the CoreFragment_MembersInjector helpers, then sets the
 * fragment's alertManager through injectAlertManager. The static create builds an injector from
 * the same three providers, and injectAlertManager can set that one field without running the
 * rest.
 */
package com.lornenex.communicator.ui.poll;

import androidx.lifecycle.ViewModelProvider;

import com.lornenex.communicator.service.alert.AlertManager;
import com.lornenex.core.fragment.CoreFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.Provider;

public final class PollResponsesFragment_MembersInjector implements MembersInjector<PollResponsesFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AlertManager> alertManagerProvider;

  public PollResponsesFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AlertManager> alertManagerProvider) {
    // No provider is called yet; a missing or null provider only surfaces when injectMembers first
    // reads it.
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.alertManagerProvider = alertManagerProvider;
  }

  public static MembersInjector<PollResponsesFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AlertManager> alertManagerProvider) {
    return new PollResponsesFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, alertManagerProvider);
  }

  @Override
  public void injectMembers(PollResponsesFragment instance) {
    // Base-class values are applied before the fragment's own field; if a later get() throws, the
    // earlier assignments are not rolled back.
    CoreFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    CoreFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAlertManager(instance, alertManagerProvider.get());
  }

  /**
   * Plain field assignment with no null check, which requires alertManager to be visible from this
   * package.
   */
  public static void injectAlertManager(PollResponsesFragment instance, AlertManager alertManager) {
    instance.alertManager = alertManager;
  }
}

/*
 * Sets the injectable fields of an IncidentsV1Activity from three providers captured at
 * construction or through create. injectMembers first fills the two fields declared on the core
 * activity base through CoreActivity_MembersInjector, then sets the activity's own network
 * manager. Each provider is asked for a value only when injectMembers runs, not when the injector
 * is built.
 */
package com.lornenex.communicator.ui.incident.v1;

import androidx.lifecycle.ViewModelProvider;

import com.lornenex.core.activity.CoreActivity_MembersInjector;
import com.lornenex.core.connectivity.NetworkManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.Provider;

public final class IncidentsV1Activity_MembersInjector implements MembersInjector<IncidentsV1Activity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<NetworkManager> networkManagerProvider;

  public IncidentsV1Activity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<NetworkManager> networkManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.networkManagerProvider = networkManagerProvider;
  }

  public static MembersInjector<IncidentsV1Activity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<NetworkManager> networkManagerProvider) {
    return new IncidentsV1Activity_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, networkManagerProvider);
  }

  @Override
  public void injectMembers(IncidentsV1Activity instance) {
    // The core activity helper owns the base-class fields, so this injector adds only the
    // NetworkManager assignment after them.
    CoreActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    CoreActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectNetworkManager(instance, networkManagerProvider.get());
  }

  /**
   * Writes the field directly, so networkManager must not be private; being static, it accepts any
   * NetworkManager without a provider.
   */
  public static void injectNetworkManager(IncidentsV1Activity instance,
      NetworkManager networkManager) {
    instance.networkManager = networkManager;
  }
}

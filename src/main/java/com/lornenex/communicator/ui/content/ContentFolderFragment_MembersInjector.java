/*
 * Fills the dependency fields of a ContentFolderFragment from three providers it holds. Building
 * the injector resolves nothing. Each injectMembers call asks every provider once and writes the
 * results. The android injector and view-model factory go to CoreFragment_MembersInjector's static
 * helpers first, then the network manager goes in through this class's own static setter.
 */
package com.lornenex.communicator.ui.content;

import androidx.lifecycle.ViewModelProvider;

import com.lornenex.core.connectivity.NetworkManager;
import com.lornenex.core.fragment.CoreFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.Provider;

public final class ContentFolderFragment_MembersInjector implements MembersInjector<ContentFolderFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<NetworkManager> networkManagerProvider;

  public ContentFolderFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<NetworkManager> networkManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.networkManagerProvider = networkManagerProvider;
  }

  public static MembersInjector<ContentFolderFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<NetworkManager> networkManagerProvider) {
    return new ContentFolderFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, networkManagerProvider);
  }

  @Override
  public void injectMembers(ContentFolderFragment instance) {
    // The two base-fragment values are handed to CoreFragment_MembersInjector, so the only field
    // this class writes itself is the network manager.
    CoreFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    CoreFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectNetworkManager(instance, networkManagerProvider.get());
  }

  /**
   * Assigns the field directly with no check, so a null argument is stored as is. The field must
   * stay visible to this package, or this assignment stops compiling.
   */
  public static void injectNetworkManager(ContentFolderFragment instance,
      NetworkManager networkManager) {
    instance.networkManager = networkManager;
  }
}

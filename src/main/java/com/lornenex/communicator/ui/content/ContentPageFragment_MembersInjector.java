/*
 * Fills the dependency fields of a ContentPageFragment from four providers it holds. Building the
 * injector resolves nothing. Each injectMembers call asks every provider once and passes the
 * android injector and view-model factory to CoreFragment_MembersInjector's static helpers. It
 * then writes the network manager and translation helper through the two static setters here.
 */
package com.lornenex.communicator.ui.content;

import androidx.lifecycle.ViewModelProvider;

import com.lornenex.communicator.ui.translation.TranslationHelper;
import com.lornenex.core.connectivity.NetworkManager;
import com.lornenex.core.fragment.CoreFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.Provider;

public final class ContentPageFragment_MembersInjector implements MembersInjector<ContentPageFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<TranslationHelper> translationHelperProvider;

  public ContentPageFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<NetworkManager> networkManagerProvider,
      Provider<TranslationHelper> translationHelperProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.networkManagerProvider = networkManagerProvider;
    this.translationHelperProvider = translationHelperProvider;
  }

  /**
   * Only wraps the constructor, so the four providers must come in the same order the constructor
   * lists them.
   */
  public static MembersInjector<ContentPageFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<NetworkManager> networkManagerProvider,
      Provider<TranslationHelper> translationHelperProvider) {
    return new ContentPageFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, networkManagerProvider, translationHelperProvider);
  }

  @Override
  public void injectMembers(ContentPageFragment instance) {
    // Base-fragment values go in first, then the page's own two fields, so all four are set by the
    // time injectMembers returns.
    CoreFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    CoreFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectNetworkManager(instance, networkManagerProvider.get());
    injectTranslationHelper(instance, translationHelperProvider.get());
  }

  /**
   * Each static setter stores its argument as given, null included. Either one can be called by
   * itself to set just one field without any provider.
   */
  public static void injectNetworkManager(ContentPageFragment instance,
      NetworkManager networkManager) {
    instance.networkManager = networkManager;
  }

  public static void injectTranslationHelper(ContentPageFragment instance,
      TranslationHelper translationHelper) {
    instance.translationHelper = translationHelper;
  }
}

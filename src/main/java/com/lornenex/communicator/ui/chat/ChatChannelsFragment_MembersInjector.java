/*
 * Injects four fields into an existing ChatChannelsFragment. The Android injector and view model
 * factory go through the setters of CoreFragment_MembersInjector, and the list translation helper
 * and chat provider go through this class's own setters. Providers are stored at construction and
 * only resolved inside injectMembers, with one get per field each time it runs.
 */
package com.lornenex.communicator.ui.chat;

import androidx.lifecycle.ViewModelProvider;

import com.lornenex.communicator.service.chat.SendbirdChatProvider;
import com.lornenex.communicator.ui.translation.ListViewTranslationHelper;
import com.lornenex.core.fragment.CoreFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.Provider;

public final class ChatChannelsFragment_MembersInjector implements MembersInjector<ChatChannelsFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<ListViewTranslationHelper> translateHelperProvider;

  /**
   * Despite its name, this field holds a Provider wrapper around the SendbirdChatProvider, and get
   * is called on it during injection.
   */
  private final Provider<SendbirdChatProvider> chatProvider;

  public ChatChannelsFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ListViewTranslationHelper> translateHelperProvider,
      Provider<SendbirdChatProvider> chatProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.translateHelperProvider = translateHelperProvider;
    this.chatProvider = chatProvider;
  }

  public static MembersInjector<ChatChannelsFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ListViewTranslationHelper> translateHelperProvider,
      Provider<SendbirdChatProvider> chatProvider) {
    return new ChatChannelsFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, translateHelperProvider, chatProvider);
  }

  @Override
  public void injectMembers(ChatChannelsFragment instance) {
    // The two shared fields are set through CoreFragment_MembersInjector rather than here, so this
    // injector defines setters only for the fields ChatChannelsFragment adds. Those shared fields
    // are set first, before the translation helper and chat provider.
    CoreFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    CoreFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectTranslateHelper(instance, translateHelperProvider.get());
    injectChatProvider(instance, chatProvider.get());
  }

  /**
   * Static setters let one field be filled with a ready value without building an injector or any
   * providers.
   */
  public static void injectTranslateHelper(ChatChannelsFragment instance,
      ListViewTranslationHelper translateHelper) {
    instance.translateHelper = translateHelper;
  }

  public static void injectChatProvider(ChatChannelsFragment instance,
      SendbirdChatProvider chatProvider) {
    instance.chatProvider = chatProvider;
  }
}

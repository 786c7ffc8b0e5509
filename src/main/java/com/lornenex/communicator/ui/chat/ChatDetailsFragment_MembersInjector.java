/*
 * Injects three fields into an existing ChatDetailsFragment. The Android injector and view model
 * factory go through CoreFragment_MembersInjector's static setters, then the translation helper
 * goes through this class's own setter. The constructor and create only store providers, and each
 * injectMembers call fetches one value from every provider.
 */
package com.lornenex.communicator.ui.chat;

import androidx.lifecycle.ViewModelProvider;

import com.lornenex.communicator.ui.translation.TranslationHelper;
import com.lornenex.core.fragment.CoreFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.Provider;

public final class ChatDetailsFragment_MembersInjector implements MembersInjector<ChatDetailsFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<TranslationHelper> translationHelperProvider;

  public ChatDetailsFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<TranslationHelper> translationHelperProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.translationHelperProvider = translationHelperProvider;
  }

  public static MembersInjector<ChatDetailsFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<TranslationHelper> translationHelperProvider) {
    return new ChatDetailsFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, translationHelperProvider);
  }

  @Override
  public void injectMembers(ChatDetailsFragment instance) {
    // The shared fields go first and through the core injector, so this class owns only the
    // translation helper setter. Removing either call leaves that field unset.
    CoreFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    CoreFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectTranslationHelper(instance, translationHelperProvider.get());
  }

  /**
   * Assigns the field directly, so the translationHelper field must not be private.
   */
  public static void injectTranslationHelper(ChatDetailsFragment instance,
      TranslationHelper translationHelper) {
    instance.translationHelper = translationHelper;
  }
}

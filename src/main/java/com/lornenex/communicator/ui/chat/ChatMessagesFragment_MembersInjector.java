/*
 * Injects eight fields into an existing ChatMessagesFragment. The Android injector and view model
 * factory go through CoreFragment_MembersInjector. The list translation helper, translation cache,
 * location provider, service availability checker, chat provider and map provider go through this
 * class's own static setters. Each provider is stored at construction and resolved once per
 * injectMembers call, in the order listed there. The static setters can also be used on their own
 * to fill one field with a ready value.
 */
package com.lornenex.communicator.ui.chat;

import androidx.lifecycle.ViewModelProvider;

import com.lornenex.communicator.service.availability.AppServiceAvailability;
import com.lornenex.communicator.service.chat.SendbirdChatProvider;
import com.lornenex.communicator.service.location.AppLocationProvider;
import com.lornenex.communicator.service.location.AppMapProvider;
import com.lornenex.communicator.service.translation.TranslationCache;
import com.lornenex.communicator.ui.translation.ListViewTranslationHelper;
import com.lornenex.core.fragment.CoreFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.Provider;

public final class ChatMessagesFragment_MembersInjector implements MembersInjector<ChatMessagesFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<ListViewTranslationHelper> translateHelperProvider;

  private final Provider<TranslationCache> translationCacheProvider;

  private final Provider<AppLocationProvider> locationProvider;

  /**
   * Named apiAvailabilityProvider but typed as a Provider of AppServiceAvailability; its value
   * lands in the fragment's apiAvailability field.
   */
  private final Provider<AppServiceAvailability> apiAvailabilityProvider;

  private final Provider<SendbirdChatProvider> chatProvider;

  private final Provider<AppMapProvider> mapProvider;

  /**
   * Only stores the eight providers, without checking them. A null provider surfaces as a
   * NullPointerException on the first injectMembers call, not here.
   */
  public ChatMessagesFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ListViewTranslationHelper> translateHelperProvider,
      Provider<TranslationCache> translationCacheProvider,
      Provider<AppLocationProvider> locationProvider,
      Provider<AppServiceAvailability> apiAvailabilityProvider,
      Provider<SendbirdChatProvider> chatProvider, Provider<AppMapProvider> mapProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.translateHelperProvider = translateHelperProvider;
    this.translationCacheProvider = translationCacheProvider;
    this.locationProvider = locationProvider;
    this.apiAvailabilityProvider = apiAvailabilityProvider;
    this.chatProvider = chatProvider;
    this.mapProvider = mapProvider;
  }

  public static MembersInjector<ChatMessagesFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ListViewTranslationHelper> translateHelperProvider,
      Provider<TranslationCache> translationCacheProvider,
      Provider<AppLocationProvider> locationProvider,
      Provider<AppServiceAvailability> apiAvailabilityProvider,
      Provider<SendbirdChatProvider> chatProvider, Provider<AppMapProvider> mapProvider) {
    return new ChatMessagesFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, translateHelperProvider, translationCacheProvider, locationProvider, apiAvailabilityProvider, chatProvider, mapProvider);
  }

  @Override
  public void injectMembers(ChatMessagesFragment instance) {
    // Core fields are assigned first, and the six setters that follow run top to bottom. If one
    // provider's get throws, the fields before it are already set and the fields after it stay as
    // they were.
    CoreFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    CoreFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectTranslateHelper(instance, translateHelperProvider.get());
    injectTranslationCache(instance, translationCacheProvider.get());
    injectLocationProvider(instance, locationProvider.get());
    injectApiAvailability(instance, apiAvailabilityProvider.get());
    injectChatProvider(instance, chatProvider.get());
    injectMapProvider(instance, mapProvider.get());
  }

  public static void injectTranslateHelper(ChatMessagesFragment instance,
      ListViewTranslationHelper translateHelper) {
    instance.translateHelper = translateHelper;
  }

  public static void injectTranslationCache(ChatMessagesFragment instance,
      TranslationCache translationCache) {
    instance.translationCache = translationCache;
  }

  /**
   * Stores the location provider object itself, not a Provider wrapper, even though both carry the
   * word provider.
   */
  public static void injectLocationProvider(ChatMessagesFragment instance,
      AppLocationProvider locationProvider) {
    instance.locationProvider = locationProvider;
  }

  public static void injectApiAvailability(ChatMessagesFragment instance,
      AppServiceAvailability apiAvailability) {
    instance.apiAvailability = apiAvailability;
  }

  /**
   * Same pattern as the other setters: a plain field write with no null check, so passing null
   * clears the field.
   */
  public static void injectChatProvider(ChatMessagesFragment instance,
      SendbirdChatProvider chatProvider) {
    instance.chatProvider = chatProvider;
  }

  /**
   * This is the last of the eight fields written by injectMembers, and like every setter here it
   * writes the field directly.
   */
  public static void injectMapProvider(ChatMessagesFragment instance, AppMapProvider mapProvider) {
    instance.mapProvider = mapProvider;
  }
}

/*
 * Fills the two lateinit fields of a CoreFragment, androidInjector and viewModelFactory, from
 * providers. injectMembers takes one value from each provider per call, android injector first,
 * and each static method sets a single field from a given value. Direct field assignment works
 * because a Kotlin lateinit property exposes its backing field with the setter's visibility.
 */
package com.lornenex.core.fragment;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.Provider;

public final class CoreFragment_MembersInjector implements MembersInjector<CoreFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public CoreFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<CoreFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new CoreFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(CoreFragment instance) {
    injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectAndroidInjector(CoreFragment instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    // Until this and the next assignment run, reading the field in CoreFragment throws
    // UninitializedPropertyAccessException, as lateinit requires.
    instance.androidInjector = androidInjector;
  }

  public static void injectViewModelFactory(CoreFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

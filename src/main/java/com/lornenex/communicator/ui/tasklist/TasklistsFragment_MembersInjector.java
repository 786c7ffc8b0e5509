/*
 * Fills the injectable fields of a TasklistsFragment from three Dagger providers captured at
 * construction. Each injectMembers call takes one value from each provider in turn. The android
 * injector and the view model factory go through CoreFragment_MembersInjector, which handles the
 * fields the fragment's base declares. The list translation helper is set here last.
 */
package com.lornenex.communicator.ui.tasklist;

import androidx.lifecycle.ViewModelProvider;

import com.lornenex.communicator.ui.translation.ListViewTranslationHelper;
import com.lornenex.core.fragment.CoreFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.Provider;

public final class TasklistsFragment_MembersInjector implements MembersInjector<TasklistsFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<ListViewTranslationHelper> translateHelperProvider;

  public TasklistsFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ListViewTranslationHelper> translateHelperProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.translateHelperProvider = translateHelperProvider;
  }

  /**
   * Only wraps the constructor and does not check the providers, so a null one fails later, in
   * injectMembers, when its get is called.
   */
  public static MembersInjector<TasklistsFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ListViewTranslationHelper> translateHelperProvider) {
    return new TasklistsFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, translateHelperProvider);
  }

  @Override
  public void injectMembers(TasklistsFragment instance) {
    CoreFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    CoreFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectTranslateHelper(instance, translateHelperProvider.get());
  }

  /**
   * Being public and static, it sets this one field without an injector instance or the other two
   * providers. It assigns the package-visible field directly and stores a null helper without a
   * check.
   */
  public static void injectTranslateHelper(TasklistsFragment instance,
      ListViewTranslationHelper translateHelper) {
    instance.translateHelper = translateHelper;
  }
}

/*
 * Supplies an IncidentEventsListFragment with its android injector, view model factory and list
 * view translation helper. Three providers are kept from construction, and injectMembers resolves
 * each one once. It assigns the first two through CoreFragment_MembersInjector and the helper
 * through injectTranslateHelper.
 */
package com.lornenex.communicator.ui.incident.events;

import androidx.lifecycle.ViewModelProvider;

import com.lornenex.communicator.ui.translation.ListViewTranslationHelper;
import com.lornenex.core.fragment.CoreFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.Provider;

public final class IncidentEventsListFragment_MembersInjector implements MembersInjector<IncidentEventsListFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<ListViewTranslationHelper> translateHelperProvider;

  public IncidentEventsListFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ListViewTranslationHelper> translateHelperProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.translateHelperProvider = translateHelperProvider;
  }

  /**
   * Static equivalent of the constructor, returning the injector under its MembersInjector
   * interface.
   */
  public static MembersInjector<IncidentEventsListFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ListViewTranslationHelper> translateHelperProvider) {
    return new IncidentEventsListFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, translateHelperProvider);
  }

  @Override
  public void injectMembers(IncidentEventsListFragment instance) {
    // Base-class fields are set before translateHelper, in the same order used for
    // ActiveBannerFragment above.
    CoreFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    CoreFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectTranslateHelper(instance, translateHelperProvider.get());
  }

  /**
   * Assigns the field directly, so translateHelper must not be private. A null argument is not
   * rejected and simply sets the field to null.
   */
  public static void injectTranslateHelper(IncidentEventsListFragment instance,
      ListViewTranslationHelper translateHelper) {
    instance.translateHelper = translateHelper;
  }
}

/*
 * Fills the injectable fields of an IncidentsV1Fragment from three providers stored by the
 * constructor or by create. Each call to injectMembers reads a value from every provider, sets the
 * android injector and view model factory declared on the core fragment base through
 * CoreFragment_MembersInjector, and then sets the fragment's own translation helper.
 */
package com.lornenex.communicator.ui.incident.v1;

import androidx.lifecycle.ViewModelProvider;

import com.lornenex.communicator.ui.translation.ListViewTranslationHelper;
import com.lornenex.core.fragment.CoreFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.Provider;

public final class IncidentsV1Fragment_MembersInjector implements MembersInjector<IncidentsV1Fragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<ListViewTranslationHelper> translateHelperProvider;

  public IncidentsV1Fragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ListViewTranslationHelper> translateHelperProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.translateHelperProvider = translateHelperProvider;
  }

  public static MembersInjector<IncidentsV1Fragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ListViewTranslationHelper> translateHelperProvider) {
    return new IncidentsV1Fragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, translateHelperProvider);
  }

  @Override
  public void injectMembers(IncidentsV1Fragment instance) {
    // Base-class fields come first through the shared core helper; only the translation helper is
    // specific to this fragment.
    CoreFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    CoreFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectTranslateHelper(instance, translateHelperProvider.get());
  }

  /**
   * Direct field write, so translateHelper must be visible to this package; being static, it
   * accepts a helper supplied without any provider.
   */
  public static void injectTranslateHelper(IncidentsV1Fragment instance,
      ListViewTranslationHelper translateHelper) {
    instance.translateHelper = translateHelper;
  }
}

/*
 * Fills the injectable fields of an IncidentEventsFragment from three providers that are captured
 * once, either by the constructor or by the static create method. Each call to injectMembers asks
 * every provider for a value at that moment and passes it to a field setter. The two fields
 * declared on the core fragment base are set through CoreFragment_MembersInjector before the
 * translation helper is set here.
 */
package com.lornenex.communicator.ui.incident.selection;

import androidx.lifecycle.ViewModelProvider;

import com.lornenex.communicator.ui.translation.ListViewTranslationHelper;
import com.lornenex.core.fragment.CoreFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.Provider;

public final class IncidentEventsFragment_MembersInjector implements MembersInjector<IncidentEventsFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<ListViewTranslationHelper> translateHelperProvider;

  public IncidentEventsFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ListViewTranslationHelper> translateHelperProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.translateHelperProvider = translateHelperProvider;
  }

  public static MembersInjector<IncidentEventsFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ListViewTranslationHelper> translateHelperProvider) {
    return new IncidentEventsFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, translateHelperProvider);
  }

  @Override
  public void injectMembers(IncidentEventsFragment instance) {
    // Base-class fields are filled first through the shared core helper, so this class only
    // handles the field that IncidentEventsFragment adds itself.
    CoreFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    CoreFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectTranslateHelper(instance, translateHelperProvider.get());
  }

  /**
   * Assigns the field directly, so translateHelper must not be private in IncidentEventsFragment;
   * being static, it can also be called with a ready-made helper, bypassing the provider.
   */
  public static void injectTranslateHelper(IncidentEventsFragment instance,
      ListViewTranslationHelper translateHelper) {
    instance.translateHelper = translateHelper;
  }
}

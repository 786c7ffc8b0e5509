/*
 * Fills a MapMarkersFragment from three providers. The Android injector and view model factory are
 * base-fragment fields set through CoreFragment_MembersInjector. The map fragment, typed only as
 * Fragment, is written into the fragment's own mapFragment field.
 */
package com.lornenex.communicator.ui.map;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.lornenex.core.fragment.CoreFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MapMarkersFragment_MembersInjector implements MembersInjector<MapMarkersFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<Fragment> mapFragmentProvider;

  public MapMarkersFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<Fragment> mapFragmentProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.mapFragmentProvider = mapFragmentProvider;
  }

  public static MembersInjector<MapMarkersFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<Fragment> mapFragmentProvider) {
    return new MapMarkersFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, mapFragmentProvider);
  }

  @Override
  public void injectMembers(MapMarkersFragment instance) {
    // Base-class fields are injected before the map fragment. All three providers are asked again
    // on every call.
    CoreFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    CoreFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMapFragment(instance, mapFragmentProvider.get());
  }

  // Direct assignment, so mapFragment must be visible from this package.
  public static void injectMapFragment(MapMarkersFragment instance, Fragment mapFragment) {
    instance.mapFragment = mapFragment;
  }
}

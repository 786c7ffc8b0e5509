/*
 * Fills the dependency fields of a FacilitiesActivity from three providers. The injector and view
 * model factory fields belong to the shared base activity and are set through
 * CoreActivity_MembersInjector. The map fragment is written straight into the activity's own
 * field.
 */
package com.lornenex.communicator.ui.map;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.lornenex.core.activity.CoreActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FacilitiesActivity_MembersInjector implements MembersInjector<FacilitiesActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<Fragment> mapFragmentProvider;

  public FacilitiesActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<Fragment> mapFragmentProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.mapFragmentProvider = mapFragmentProvider;
  }

  public static MembersInjector<FacilitiesActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<Fragment> mapFragmentProvider) {
    return new FacilitiesActivity_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, mapFragmentProvider);
  }

  // Base-class fields are set first, then the map fragment. Every call asks each provider for a
  // value again, so injecting twice may replace the fields.
  @Override
  public void injectMembers(FacilitiesActivity instance) {
    CoreActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    CoreActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMapFragment(instance, mapFragmentProvider.get());
  }

  // Writes the field directly, so mapFragment must stay visible from this package.
  public static void injectMapFragment(FacilitiesActivity instance, Fragment mapFragment) {
    instance.mapFragment = mapFragment;
  }
}

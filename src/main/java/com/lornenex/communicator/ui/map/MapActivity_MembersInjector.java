/*
 * Fills six dependency fields of a MapActivity. The Android injector and view model factory belong
 * to the shared base activity and go through CoreActivity_MembersInjector. Then come the map
 * fragment, the search fragment, service availability and the location provider, which are written
 * by this class's setters. Both fragment slots are typed only as Fragment, so the two providers
 * are told apart solely by their position in the constructor and create.
 */
package com.lornenex.communicator.ui.map;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.lornenex.communicator.service.availability.AppServiceAvailability;
import com.lornenex.communicator.service.location.AppLocationProvider;
import com.lornenex.core.activity.CoreActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MapActivity_MembersInjector implements MembersInjector<MapActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  // Same Fragment type as mapSearchFragmentProvider, so swapping the two arguments still compiles.
  private final Provider<Fragment> mapFragmentProvider;

  private final Provider<Fragment> mapSearchFragmentProvider;

  private final Provider<AppServiceAvailability> apiAvailabilityProvider;

  private final Provider<AppLocationProvider> locationProvider;

  public MapActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<Fragment> mapFragmentProvider, Provider<Fragment> mapSearchFragmentProvider,
      Provider<AppServiceAvailability> apiAvailabilityProvider,
      Provider<AppLocationProvider> locationProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.mapFragmentProvider = mapFragmentProvider;
    this.mapSearchFragmentProvider = mapSearchFragmentProvider;
    this.apiAvailabilityProvider = apiAvailabilityProvider;
    this.locationProvider = locationProvider;
  }

  public static MembersInjector<MapActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<Fragment> mapFragmentProvider, Provider<Fragment> mapSearchFragmentProvider,
      Provider<AppServiceAvailability> apiAvailabilityProvider,
      Provider<AppLocationProvider> locationProvider) {
    return new MapActivity_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, mapFragmentProvider, mapSearchFragmentProvider, apiAvailabilityProvider, locationProvider);
  }

  // Base-class fields first, then the four screen-specific fields in constructor order. Each
  // provider's get() runs once per call, so injecting again may store different fragment
  // instances.
  @Override
  public void injectMembers(MapActivity instance) {
    CoreActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    CoreActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMapFragment(instance, mapFragmentProvider.get());
    injectMapSearchFragment(instance, mapSearchFragmentProvider.get());
    injectApiAvailability(instance, apiAvailabilityProvider.get());
    injectLocationProvider(instance, locationProvider.get());
  }

  // Direct field write; the field must be visible from this package.
  public static void injectMapFragment(MapActivity instance, Fragment mapFragment) {
    instance.mapFragment = mapFragment;
  }

  public static void injectMapSearchFragment(MapActivity instance, Fragment mapSearchFragment) {
    instance.mapSearchFragment = mapSearchFragment;
  }

  public static void injectApiAvailability(MapActivity instance,
      AppServiceAvailability apiAvailability) {
    instance.apiAvailability = apiAvailability;
  }

  // Stores whatever the provider supplied, with no null check.
  public static void injectLocationProvider(MapActivity instance,
      AppLocationProvider locationProvider) {
    instance.locationProvider = locationProvider;
  }
}

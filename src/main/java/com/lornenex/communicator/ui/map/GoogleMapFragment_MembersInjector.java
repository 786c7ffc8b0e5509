/*
 * Fills the three injected fields of a GoogleMapFragment: the Android injector, the view model
 * factory and analytics. All three are written through this class's own static setters, not
 * through a shared base-class injector. So the fragment itself must expose androidInjector and
 * viewModelFactory as fields visible from this package.
 */
package com.lornenex.communicator.ui.map;

import androidx.lifecycle.ViewModelProvider;

import com.lornenex.communicator.service.analytics.AnalyticsManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GoogleMapFragment_MembersInjector implements MembersInjector<GoogleMapFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AnalyticsManager> analyticsProvider;

  public GoogleMapFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AnalyticsManager> analyticsProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<GoogleMapFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AnalyticsManager> analyticsProvider) {
    return new GoogleMapFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(GoogleMapFragment instance) {
    // The injector and factory are set before analytics. Every call pulls a new value from each
    // provider.
    injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  // Plain field write with no null check. A null from the provider is stored as is.
  public static void injectAnalytics(GoogleMapFragment instance, AnalyticsManager analytics) {
    instance.analytics = analytics;
  }

  // Same field the Core injectors set on other screens, reached here through the fragment type
  // instead.
  public static void injectAndroidInjector(GoogleMapFragment instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }

  public static void injectViewModelFactory(GoogleMapFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

/*
 * Sets the injected fields of a LocationAlertsSettingsActivity from three providers supplied at
 * construction. injectMembers reads each provider once. It gives the android injector and view
 * model factory to the CoreActivity_MembersInjector helpers, then assigns the activity's own
 * mapDataSource through the static injectMapDataSource. create is a static wrapper over the
 * constructor, and injectMapDataSource can be called separately when only the map data source
 * needs setting.
 */
package com.lornenex.communicator.ui.settings;

import androidx.lifecycle.ViewModelProvider;

import com.lornenex.communicator.data.MapDataSource;
import com.lornenex.core.activity.CoreActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.Provider;

public final class LocationAlertsSettingsActivity_MembersInjector implements MembersInjector<LocationAlertsSettingsActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<MapDataSource> mapDataSourceProvider;

  public LocationAlertsSettingsActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<MapDataSource> mapDataSourceProvider) {
    // Only stores the providers; none is invoked and none is checked for null until injection.
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.mapDataSourceProvider = mapDataSourceProvider;
  }

  public static MembersInjector<LocationAlertsSettingsActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<MapDataSource> mapDataSourceProvider) {
    return new LocationAlertsSettingsActivity_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, mapDataSourceProvider);
  }

  @Override
  public void injectMembers(LocationAlertsSettingsActivity instance) {
    // Base-class values are applied first; if the map data source provider throws, the two base
    // fields have already been written.
    CoreActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    CoreActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMapDataSource(instance, mapDataSourceProvider.get());
  }

  /**
   * Sets mapDataSource directly, so that field cannot be private in the activity; the value is
   * stored as given, null included.
   */
  public static void injectMapDataSource(LocationAlertsSettingsActivity instance,
      MapDataSource mapDataSource) {
    instance.mapDataSource = mapDataSource;
  }
}

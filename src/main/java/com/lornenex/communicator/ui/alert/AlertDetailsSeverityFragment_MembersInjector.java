/*
 * Injects an existing AlertDetailsSeverityFragment with the core fragment fields and a
 * SeverityAssessmentDataSource. The two core fields go through CoreFragment_MembersInjector, and
 * the data source is then stored in the fragment's dataSource field. Providers are resolved only
 * when injectMembers runs, not when the injector is created.
 */
package com.lornenex.communicator.ui.alert;

import androidx.lifecycle.ViewModelProvider;

import com.lornenex.communicator.data.SeverityAssessmentDataSource;
import com.lornenex.core.fragment.CoreFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AlertDetailsSeverityFragment_MembersInjector implements MembersInjector<AlertDetailsSeverityFragment> {
  private final Provider<DispatchingAndroidInjector> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  // The same SeverityAssessmentDataSource type is also passed to AlertDetailsViewModel; whether
  // the fragment and the view model share one instance depends on how this provider is bound.
  private final Provider<SeverityAssessmentDataSource> dataSourceProvider;

  public AlertDetailsSeverityFragment_MembersInjector(
      Provider<DispatchingAndroidInjector> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<SeverityAssessmentDataSource> dataSourceProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.dataSourceProvider = dataSourceProvider;
  }

  public static MembersInjector<AlertDetailsSeverityFragment> create(
      Provider<DispatchingAndroidInjector> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<SeverityAssessmentDataSource> dataSourceProvider) {
    return new AlertDetailsSeverityFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, dataSourceProvider);
  }

  @Override
  public void injectMembers(AlertDetailsSeverityFragment instance) {
    CoreFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    CoreFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectDataSource(instance, dataSourceProvider.get());
  }

  // Can be called directly to replace only the data source without touching the core fields.
  public static void injectDataSource(AlertDetailsSeverityFragment instance,
      SeverityAssessmentDataSource dataSource) {
    instance.dataSource = dataSource;
  }
}

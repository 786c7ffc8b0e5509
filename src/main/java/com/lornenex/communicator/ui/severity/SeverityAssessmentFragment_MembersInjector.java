/*
 * Supplies an existing SeverityAssessmentFragment with its dependencies by setting its fields, not
 * through a constructor. The three providers are stored when the injector is built and are read
 * only inside injectMembers. That method fills the two fields the core fragment declares, using
 * CoreFragment_MembersInjector, and then sets the fragment's own data source.
 */
package com.lornenex.communicator.ui.severity;

import androidx.lifecycle.ViewModelProvider;

import com.lornenex.communicator.data.SeverityAssessmentDataSource;
import com.lornenex.core.fragment.CoreFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.Provider;

public final class SeverityAssessmentFragment_MembersInjector implements MembersInjector<SeverityAssessmentFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<SeverityAssessmentDataSource> dataSourceProvider;

  public SeverityAssessmentFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<SeverityAssessmentDataSource> dataSourceProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.dataSourceProvider = dataSourceProvider;
  }

  /**
   * Does nothing beyond calling the constructor with the same providers, so the two ways of
   * getting an injector can be swapped freely.
   */
  public static MembersInjector<SeverityAssessmentFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<SeverityAssessmentDataSource> dataSourceProvider) {
    return new SeverityAssessmentFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, dataSourceProvider);
  }

  @Override
  public void injectMembers(SeverityAssessmentFragment instance) {
    // Each provider's get runs at injection time, not when the injector was built. The core fields
    // are set before the data source, so if a provider throws, the fields assigned before it stay
    // set.
    CoreFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    CoreFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectDataSource(instance, dataSourceProvider.get());
  }

  /**
   * Writes the field directly, so dataSource must not become private. A caller can also use this
   * to set a ready-made data source without any provider.
   */
  public static void injectDataSource(SeverityAssessmentFragment instance,
      SeverityAssessmentDataSource dataSource) {
    instance.dataSource = dataSource;
  }
}

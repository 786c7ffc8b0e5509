/*
 * Provides an AccountDeleteActivity with its dependencies from three providers kept since
 * construction. Each injectMembers call reads every provider once. The first two values go through
 * the CoreActivity_MembersInjector helpers, and the activity's own dataSource field, of type
 * FeedbackDataSource, is set through the static injectDataSource. create builds an injector from
 * the same three providers, and injectDataSource can set that one field without the others.
 */
package com.lornenex.communicator.ui.settings;

import androidx.lifecycle.ViewModelProvider;

import com.lornenex.communicator.data.FeedbackDataSource;
import com.lornenex.core.activity.CoreActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.Provider;

public final class AccountDeleteActivity_MembersInjector implements MembersInjector<AccountDeleteActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<FeedbackDataSource> dataSourceProvider;

  public AccountDeleteActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<FeedbackDataSource> dataSourceProvider) {
    // Providers are held, not called; a null one fails only when injectMembers reads it.
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.dataSourceProvider = dataSourceProvider;
  }

  public static MembersInjector<AccountDeleteActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<FeedbackDataSource> dataSourceProvider) {
    return new AccountDeleteActivity_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, dataSourceProvider);
  }

  @Override
  public void injectMembers(AccountDeleteActivity instance) {
    // The two base fields come before dataSource, so an exception from its provider leaves them
    // already assigned.
    CoreActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    CoreActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectDataSource(instance, dataSourceProvider.get());
  }

  /**
   * Plain assignment with no null check, which requires dataSource to be reachable from this
   * package; repeated calls overwrite the field.
   */
  public static void injectDataSource(AccountDeleteActivity instance, FeedbackDataSource dataSource) {
    instance.dataSource = dataSource;
  }
}

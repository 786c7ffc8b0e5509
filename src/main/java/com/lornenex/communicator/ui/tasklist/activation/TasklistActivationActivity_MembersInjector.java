/*
 * Sets the injectable fields of a TasklistActivationActivity from three Dagger providers passed to
 * its constructor. injectMembers takes one value from each provider per call. The android injector
 * and the view model factory are handed to CoreActivity_MembersInjector for the fields the
 * activity's base declares. The bundle resources object is stored here.
 */
package com.lornenex.communicator.ui.tasklist.activation;

import androidx.lifecycle.ViewModelProvider;

import com.lornenex.communicator.util.BundleResources;
import com.lornenex.core.activity.CoreActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.Provider;

public final class TasklistActivationActivity_MembersInjector implements MembersInjector<TasklistActivationActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<BundleResources> bundleResourcesProvider;

  public TasklistActivationActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<BundleResources> bundleResourcesProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.bundleResourcesProvider = bundleResourcesProvider;
  }

  /**
   * Only wraps the constructor. Nothing is resolved until injectMembers, so a provider that fails
   * shows up at injection time, not here.
   */
  public static MembersInjector<TasklistActivationActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<BundleResources> bundleResourcesProvider) {
    return new TasklistActivationActivity_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, bundleResourcesProvider);
  }

  @Override
  public void injectMembers(TasklistActivationActivity instance) {
    CoreActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    CoreActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectBundleResources(instance, bundleResourcesProvider.get());
  }

  /**
   * Writes the package-visible field directly, replacing any earlier value. A null value is stored
   * unchecked, and no other provider is needed to call it.
   */
  public static void injectBundleResources(TasklistActivationActivity instance,
      BundleResources bundleResources) {
    instance.bundleResources = bundleResources;
  }
}

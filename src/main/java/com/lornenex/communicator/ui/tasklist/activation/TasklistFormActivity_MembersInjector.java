/*
 * Sets the injectable fields of a TasklistFormActivity from three Dagger providers held since
 * construction, in the same shape as the activation activity's injector. Each injectMembers call
 * gets one value per provider. The android injector and the view model factory pass to
 * CoreActivity_MembersInjector for the fields declared on the base, and bundle resources is
 * assigned here last.
 */
package com.lornenex.communicator.ui.tasklist.activation;

import androidx.lifecycle.ViewModelProvider;

import com.lornenex.communicator.util.BundleResources;
import com.lornenex.core.activity.CoreActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.Provider;

public final class TasklistFormActivity_MembersInjector implements MembersInjector<TasklistFormActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<BundleResources> bundleResourcesProvider;

  public TasklistFormActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<BundleResources> bundleResourcesProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.bundleResourcesProvider = bundleResourcesProvider;
  }

  /**
   * Static factory that wraps the constructor unchanged. The providers are only used once
   * injectMembers runs, so a bad one fails there.
   */
  public static MembersInjector<TasklistFormActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<BundleResources> bundleResourcesProvider) {
    return new TasklistFormActivity_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, bundleResourcesProvider);
  }

  @Override
  public void injectMembers(TasklistFormActivity instance) {
    CoreActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    CoreActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectBundleResources(instance, bundleResourcesProvider.get());
  }

  /**
   * Writes directly to the package-visible field and can be used alone, without the other
   * providers. Null is stored without a check and replaces any earlier value.
   */
  public static void injectBundleResources(TasklistFormActivity instance,
      BundleResources bundleResources) {
    instance.bundleResources = bundleResources;
  }
}

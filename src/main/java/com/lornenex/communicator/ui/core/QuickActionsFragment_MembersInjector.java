/*
 * Fills the injectable fields of a QuickActionsFragment from four Dagger providers. The
 * constructor or the static create keeps the providers. Each injectMembers call then asks every
 * provider for one value and writes it into the fragment. The two fields of the CoreFragment layer
 * are set first, through CoreFragment_MembersInjector, and then this fragment's policy manager and
 * incidents data source, through the static helpers below. Nothing is cached here, so a second
 * injectMembers call reads all four providers again.
 */
package com.lornenex.communicator.ui.core;

import androidx.lifecycle.ViewModelProvider;

import com.lornenex.communicator.data.IncidentsV2DataSource;
import com.lornenex.communicator.security.PolicyManager;
import com.lornenex.core.fragment.CoreFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.Provider;

public final class QuickActionsFragment_MembersInjector implements MembersInjector<QuickActionsFragment> {
  /**
   * Each provider field is read only inside injectMembers, so what the fragment receives is
   * whatever the provider returns at that moment.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<PolicyManager> policyManagerProvider;

  private final Provider<IncidentsV2DataSource> incidentsDataProvider;

  public QuickActionsFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<PolicyManager> policyManagerProvider, Provider<IncidentsV2DataSource> incidentsDataProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.policyManagerProvider = policyManagerProvider;
    this.incidentsDataProvider = incidentsDataProvider;
  }

  public static MembersInjector<QuickActionsFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<PolicyManager> policyManagerProvider, Provider<IncidentsV2DataSource> incidentsDataProvider) {
    return new QuickActionsFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, policyManagerProvider, incidentsDataProvider);
  }

  @Override
  public void injectMembers(QuickActionsFragment instance) {
    // Inherited fields are set before the fragment's own, so the Android injector and view-model
    // factory are in place when the policy manager and incidents data source are written.
    CoreFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    CoreFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectPolicyManager(instance, policyManagerProvider.get());
    injectIncidentsData(instance, incidentsDataProvider.get());
  }

  public static void injectIncidentsData(QuickActionsFragment instance,
      IncidentsV2DataSource incidentsData) {
    // Assigns the field directly with no null check, which means the fragment field cannot be
    // private, and a null from the provider is stored as it is.
    instance.incidentsData = incidentsData;
  }

  public static void injectPolicyManager(QuickActionsFragment instance,
      PolicyManager policyManager) {
    instance.policyManager = policyManager;
  }
}

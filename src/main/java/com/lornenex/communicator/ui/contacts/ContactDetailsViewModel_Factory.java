/*
 * Creates ContactDetailsViewModel objects from three providers. get() resolves a contacts data
 * source, a scheduler and an analytics manager and passes them to newInstance, which calls the
 * constructor in that order. Each get() makes a new view model and queries every provider again.
 */
package com.lornenex.communicator.ui.contacts;

import com.lornenex.communicator.data.ContactsDataSource;
import com.lornenex.communicator.service.analytics.AnalyticsManager;
import com.lornenex.core.utility.RxScheduler;

import dagger.internal.Provider;

public final class ContactDetailsViewModel_Factory implements Provider<ContactDetailsViewModel> {
  private final Provider<ContactsDataSource> contactsDataProvider;

  private final Provider<RxScheduler> schedulerProvider;

  private final Provider<AnalyticsManager> analyticsProvider;

  public ContactDetailsViewModel_Factory(Provider<ContactsDataSource> contactsDataProvider,
      Provider<RxScheduler> schedulerProvider, Provider<AnalyticsManager> analyticsProvider) {
    this.contactsDataProvider = contactsDataProvider;
    this.schedulerProvider = schedulerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public ContactDetailsViewModel get() {
    return newInstance(contactsDataProvider.get(), schedulerProvider.get(), analyticsProvider.get());
  }

  /**
   * Equivalent to the constructor. It stores the providers without resolving them.
   */
  public static ContactDetailsViewModel_Factory create(
      Provider<ContactsDataSource> contactsDataProvider, Provider<RxScheduler> schedulerProvider,
      Provider<AnalyticsManager> analyticsProvider) {
    return new ContactDetailsViewModel_Factory(contactsDataProvider, schedulerProvider, analyticsProvider);
  }

  /**
   * Builds the view model from values already in hand, bypassing the providers. The argument order
   * must match the constructor of ContactDetailsViewModel.
   */
  public static ContactDetailsViewModel newInstance(ContactsDataSource contactsData,
      RxScheduler scheduler, AnalyticsManager analyticsManager) {
    return new ContactDetailsViewModel(contactsData, scheduler, analyticsManager);
  }
}

/*
 * Produces SelectContactsViewModel objects from five stored providers. get() resolves all of them
 * and passes the values to newInstance, which calls the constructor with the application, the
 * scheduler, the analytics manager, the recipients data source and the contacts data source, in
 * that order. Each get() returns a new view model.
 */
package com.lornenex.communicator.ui.contacts.selection;

import android.app.Application;

import com.lornenex.communicator.data.ContactsDataSource;
import com.lornenex.communicator.data.RecipientsDataSource;
import com.lornenex.communicator.service.analytics.AnalyticsManager;
import com.lornenex.core.utility.RxScheduler;

import dagger.internal.Provider;

public final class SelectContactsViewModel_Factory implements Provider<SelectContactsViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<RxScheduler> schedulerProvider;

  private final Provider<AnalyticsManager> analyticsProvider;

  /**
   * Despite its generic name, this field supplies the RecipientsDataSource. The contacts source
   * comes from contactsDataSourceProvider.
   */
  private final Provider<RecipientsDataSource> dataSourceProvider;

  private final Provider<ContactsDataSource> contactsDataSourceProvider;

  public SelectContactsViewModel_Factory(Provider<Application> applicationProvider,
      Provider<RxScheduler> schedulerProvider, Provider<AnalyticsManager> analyticsProvider,
      Provider<RecipientsDataSource> dataSourceProvider,
      Provider<ContactsDataSource> contactsDataSourceProvider) {
    this.applicationProvider = applicationProvider;
    this.schedulerProvider = schedulerProvider;
    this.analyticsProvider = analyticsProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.contactsDataSourceProvider = contactsDataSourceProvider;
  }

  @Override
  public SelectContactsViewModel get() {
    // Arguments are evaluated left to right. If one provider throws, the later ones are not
    // called.
    return newInstance(applicationProvider.get(), schedulerProvider.get(), analyticsProvider.get(), dataSourceProvider.get(), contactsDataSourceProvider.get());
  }

  /**
   * Equivalent to the constructor. It stores the five providers without calling any of them.
   */
  public static SelectContactsViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<RxScheduler> schedulerProvider, Provider<AnalyticsManager> analyticsProvider,
      Provider<RecipientsDataSource> dataSourceProvider,
      Provider<ContactsDataSource> contactsDataSourceProvider) {
    return new SelectContactsViewModel_Factory(applicationProvider, schedulerProvider, analyticsProvider, dataSourceProvider, contactsDataSourceProvider);
  }

  /**
   * Builds the view model from resolved values. The recipients source comes before the contacts
   * source, matching the constructor.
   */
  public static SelectContactsViewModel newInstance(Application application, RxScheduler scheduler,
      AnalyticsManager analyticsManager, RecipientsDataSource dataSource,
      ContactsDataSource contactsDataSource) {
    return new SelectContactsViewModel(application, scheduler, analyticsManager, dataSource, contactsDataSource);
  }
}

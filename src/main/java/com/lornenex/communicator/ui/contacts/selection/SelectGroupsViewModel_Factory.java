/*
 * Produces SelectGroupsViewModel objects. Each get() call resolves six providers and passes the
 * values to newInstance: application, scheduler, analytics manager, recipients data source,
 * contacts data source and session. A new view model is built on every call, and the session is
 * whatever the session provider returns at that moment.
 */
package com.lornenex.communicator.ui.contacts.selection;

import android.app.Application;

import com.lornenex.communicator.auth.Session;
import com.lornenex.communicator.data.ContactsDataSource;
import com.lornenex.communicator.data.RecipientsDataSource;
import com.lornenex.communicator.service.analytics.AnalyticsManager;
import com.lornenex.core.utility.RxScheduler;

import dagger.internal.Provider;

public final class SelectGroupsViewModel_Factory implements Provider<SelectGroupsViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<RxScheduler> schedulerProvider;

  private final Provider<AnalyticsManager> analyticsProvider;

  /**
   * Despite its generic name, this field supplies the RecipientsDataSource. The contacts source is
   * held separately in contactsDataSourceProvider.
   */
  private final Provider<RecipientsDataSource> dataSourceProvider;

  private final Provider<ContactsDataSource> contactsDataSourceProvider;

  private final Provider<Session> sessionProvider;

  public SelectGroupsViewModel_Factory(Provider<Application> applicationProvider,
      Provider<RxScheduler> schedulerProvider, Provider<AnalyticsManager> analyticsProvider,
      Provider<RecipientsDataSource> dataSourceProvider,
      Provider<ContactsDataSource> contactsDataSourceProvider, Provider<Session> sessionProvider) {
    this.applicationProvider = applicationProvider;
    this.schedulerProvider = schedulerProvider;
    this.analyticsProvider = analyticsProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.contactsDataSourceProvider = contactsDataSourceProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public SelectGroupsViewModel get() {
    // Arguments are evaluated left to right. A failure in one provider leaves the providers after
    // it uncalled, and no view model is created.
    return newInstance(applicationProvider.get(), schedulerProvider.get(), analyticsProvider.get(), dataSourceProvider.get(), contactsDataSourceProvider.get(), sessionProvider.get());
  }

  /**
   * Equivalent to the constructor. It stores the six providers without resolving any of them.
   */
  public static SelectGroupsViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<RxScheduler> schedulerProvider, Provider<AnalyticsManager> analyticsProvider,
      Provider<RecipientsDataSource> dataSourceProvider,
      Provider<ContactsDataSource> contactsDataSourceProvider, Provider<Session> sessionProvider) {
    return new SelectGroupsViewModel_Factory(applicationProvider, schedulerProvider, analyticsProvider, dataSourceProvider, contactsDataSourceProvider, sessionProvider);
  }

  /**
   * Builds the view model from values already in hand. The argument order must match the
   * SelectGroupsViewModel constructor.
   */
  public static SelectGroupsViewModel newInstance(Application application, RxScheduler scheduler,
      AnalyticsManager analyticsManager, RecipientsDataSource dataSource,
      ContactsDataSource contactsDataSource, Session session) {
    return new SelectGroupsViewModel(application, scheduler, analyticsManager, dataSource, contactsDataSource, session);
  }
}

/*
 * Supplies CreateAlertViewModel, which needs fourteen collaborators: the application, a scheduler,
 * analytics, seven data sources, location, the alert manager, policy and config. create() and the
 * constructor only keep the providers. Each get() queries all fourteen, casts each value to its
 * expected type and hands them to newInstance. newInstance calls the ViewModel constructor with
 * the same argument order, so the three parameter lists must stay aligned.
 */
package com.lornenex.communicator.ui.alert.create;

import android.app.Application;

import com.lornenex.communicator.config.AppConfig;
import com.lornenex.communicator.data.AlertsDataSource;
import com.lornenex.communicator.data.ContactsDataSource;
import com.lornenex.communicator.data.FilesDataSource;
import com.lornenex.communicator.data.IncidentsV2DataSource;
import com.lornenex.communicator.data.JobsDataSource;
import com.lornenex.communicator.data.SettingsDataSource;
import com.lornenex.communicator.data.SurveysDataSource;
import com.lornenex.communicator.security.PolicyManager;
import com.lornenex.communicator.service.alert.AlertManager;
import com.lornenex.communicator.service.analytics.AnalyticsManager;
import com.lornenex.communicator.service.location.AppLocationProvider;
import com.lornenex.core.utility.RxScheduler;

import dagger.internal.Provider;

public final class CreateAlertViewModel_Factory implements Provider {
   /**
    * All fourteen fields are raw Providers. Their intended types appear only in the casts inside
    * get(), so nothing checks them when the factory is created.
    */
   private final Provider applicationProvider;

   private final Provider schedulerProvider;

   private final Provider analyticsProvider;

   private final Provider alertsDataSourceProvider;

   private final Provider contactsDataSourceProvider;

   private final Provider incidentsV2DataSourceProvider;

   private final Provider surveysDataSourceProvider;

   private final Provider settingsDataSourceProvider;

   private final Provider filesDataSourceProvider;

   private final Provider jobsDataSourceProvider;

   private final Provider locationProvider;

   private final Provider alertManagerProvider;

   private final Provider policyProvider;

   private final Provider configProvider;

   /**
    * Arguments bind by position only. If the contacts and incidents providers were passed in
    * swapped order, this would still compile, and the first get() would then fail casting a
    * contacts value to IncidentsV2DataSource.
    */
   public CreateAlertViewModel_Factory(Provider applicationProvider, Provider schedulerProvider, Provider analyticsProvider, Provider alertsDataSourceProvider, Provider contactsDataSourceProvider, Provider incidentsV2DataSourceProvider, Provider surveysDataSourceProvider, Provider settingsDataSourceProvider, Provider filesDataSourceProvider, Provider jobsDataSourceProvider, Provider locationProvider, Provider alertManagerProvider, Provider policyProvider, Provider configProvider) {
      this.applicationProvider = applicationProvider;
      this.schedulerProvider = schedulerProvider;
      this.analyticsProvider = analyticsProvider;
      this.alertsDataSourceProvider = alertsDataSourceProvider;
      this.contactsDataSourceProvider = contactsDataSourceProvider;
      this.incidentsV2DataSourceProvider = incidentsV2DataSourceProvider;
      this.surveysDataSourceProvider = surveysDataSourceProvider;
      this.settingsDataSourceProvider = settingsDataSourceProvider;
      this.filesDataSourceProvider = filesDataSourceProvider;
      this.jobsDataSourceProvider = jobsDataSourceProvider;
      this.locationProvider = locationProvider;
      this.alertManagerProvider = alertManagerProvider;
      this.policyProvider = policyProvider;
      this.configProvider = configProvider;
   }

   /**
    * Static shortcut with the same fourteen positional parameters as the constructor. The
    * providers are stored as given and nothing is resolved yet.
    */
   public static CreateAlertViewModel_Factory create(Provider applicationProvider, Provider schedulerProvider, Provider analyticsProvider, Provider alertsDataSourceProvider, Provider contactsDataSourceProvider, Provider incidentsV2DataSourceProvider, Provider surveysDataSourceProvider, Provider settingsDataSourceProvider, Provider filesDataSourceProvider, Provider jobsDataSourceProvider, Provider locationProvider, Provider alertManagerProvider, Provider policyProvider, Provider configProvider) {
      return new CreateAlertViewModel_Factory(applicationProvider, schedulerProvider, analyticsProvider, alertsDataSourceProvider, contactsDataSourceProvider, incidentsV2DataSourceProvider, surveysDataSourceProvider, settingsDataSourceProvider, filesDataSourceProvider, jobsDataSourceProvider, locationProvider, alertManagerProvider, policyProvider, configProvider);
   }

   /**
    * Builds the ViewModel from already-resolved objects without touching any provider, for callers
    * that hold the dependencies themselves.
    */
   public static CreateAlertViewModel newInstance(Application application, RxScheduler scheduler, AnalyticsManager analytics, AlertsDataSource alertsDataSource, ContactsDataSource contactsDataSource, IncidentsV2DataSource incidentsV2DataSource, SurveysDataSource surveysDataSource, SettingsDataSource settingsDataSource, FilesDataSource filesDataSource, JobsDataSource jobsDataSource, AppLocationProvider location, AlertManager alertManager, PolicyManager policy, AppConfig config) {
      return new CreateAlertViewModel(application, scheduler, analytics, alertsDataSource, contactsDataSource, incidentsV2DataSource, surveysDataSource, settingsDataSource, filesDataSource, jobsDataSource, location, alertManager, policy, config);
   }

   @Override
   public CreateAlertViewModel get() {
      // Providers are read left to right in parameter order, from application through config. A
      // failing provider stops construction at that point, leaving later providers unread. Each
      // call yields a new CreateAlertViewModel.
      return newInstance((Application)this.applicationProvider.get(), (RxScheduler)this.schedulerProvider.get(), (AnalyticsManager)this.analyticsProvider.get(), (AlertsDataSource)this.alertsDataSourceProvider.get(), (ContactsDataSource)this.contactsDataSourceProvider.get(), (IncidentsV2DataSource)this.incidentsV2DataSourceProvider.get(), (SurveysDataSource)this.surveysDataSourceProvider.get(), (SettingsDataSource)this.settingsDataSourceProvider.get(), (FilesDataSource)this.filesDataSourceProvider.get(), (JobsDataSource)this.jobsDataSourceProvider.get(), (AppLocationProvider)this.locationProvider.get(), (AlertManager)this.alertManagerProvider.get(), (PolicyManager)this.policyProvider.get(), (AppConfig)this.configProvider.get());
   }
}

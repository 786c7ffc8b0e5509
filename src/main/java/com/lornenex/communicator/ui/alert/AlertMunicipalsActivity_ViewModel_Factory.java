/*
 * Builds the municipals screen's nested ViewModel for Dagger from four stored providers. Neither
 * the constructor nor create() calls any provider. Each get() reads one value from every provider
 * and passes them to newInstance, which runs the ViewModel constructor.
 */
package com.lornenex.communicator.ui.alert;

import android.app.Application;

import com.lornenex.communicator.data.AlertsDataSource;
import com.lornenex.communicator.service.analytics.AnalyticsManager;
import com.lornenex.core.utility.RxScheduler;

import dagger.internal.Provider;

public final class AlertMunicipalsActivity_ViewModel_Factory implements Provider {
   /**
    * The field is a raw Provider, so the type it must supply is fixed only by the cast in get(). A
    * provider of the wrong type fails there with a ClassCastException, not when the factory is
    * built.
    */
   private final Provider applicationProvider;

   private final Provider schedulerProvider;

   private final Provider analyticsProvider;

   private final Provider dataSourceProvider;

   public AlertMunicipalsActivity_ViewModel_Factory(Provider applicationProvider, Provider schedulerProvider, Provider analyticsProvider, Provider dataSourceProvider) {
      this.applicationProvider = applicationProvider;
      this.schedulerProvider = schedulerProvider;
      this.analyticsProvider = analyticsProvider;
      this.dataSourceProvider = dataSourceProvider;
   }

   public static AlertMunicipalsActivity_ViewModel_Factory create(Provider applicationProvider, Provider schedulerProvider, Provider analyticsProvider, Provider dataSourceProvider) {
      return new AlertMunicipalsActivity_ViewModel_Factory(applicationProvider, schedulerProvider, analyticsProvider, dataSourceProvider);
   }

   public static AlertMunicipalsActivity.ViewModel newInstance(Application application, RxScheduler scheduler, AnalyticsManager analytics, AlertsDataSource dataSource) {
      return new AlertMunicipalsActivity.ViewModel(application, scheduler, analytics, dataSource);
   }

   @Override
   public AlertMunicipalsActivity.ViewModel get() {
      // Java evaluates arguments left to right, so the providers are queried in the order
      // application, scheduler, analytics, data source, and a new ViewModel is built on every
      // call.
      return newInstance((Application)this.applicationProvider.get(), (RxScheduler)this.schedulerProvider.get(), (AnalyticsManager)this.analyticsProvider.get(), (AlertsDataSource)this.dataSourceProvider.get());
   }
}

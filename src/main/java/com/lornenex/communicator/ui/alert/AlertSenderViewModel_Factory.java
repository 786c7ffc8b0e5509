/*
 * Supplies AlertSenderViewModel objects. The three providers are stored unread and queried on each
 * get(), and their values go in constructor order to newInstance. Callers that already hold the
 * three objects can call newInstance directly.
 */
package com.lornenex.communicator.ui.alert;

import android.app.Application;

import com.lornenex.communicator.service.analytics.AnalyticsManager;
import com.lornenex.core.utility.RxScheduler;

import dagger.internal.Provider;

public final class AlertSenderViewModel_Factory implements Provider {
   private final Provider applicationProvider;

   private final Provider schedulerProvider;

   private final Provider analyticsProvider;

   public AlertSenderViewModel_Factory(Provider applicationProvider, Provider schedulerProvider, Provider analyticsProvider) {
      this.applicationProvider = applicationProvider;
      this.schedulerProvider = schedulerProvider;
      this.analyticsProvider = analyticsProvider;
   }

   public static AlertSenderViewModel_Factory create(Provider applicationProvider, Provider schedulerProvider, Provider analyticsProvider) {
      return new AlertSenderViewModel_Factory(applicationProvider, schedulerProvider, analyticsProvider);
   }

   public static AlertSenderViewModel newInstance(Application application, RxScheduler scheduler, AnalyticsManager analytics) {
      return new AlertSenderViewModel(application, scheduler, analytics);
   }

   @Override
   public AlertSenderViewModel get() {
      // Each call constructs a new ViewModel, while the application, scheduler and analytics
      // objects are whatever the providers passed to create() return on this call.
      return newInstance((Application)this.applicationProvider.get(), (RxScheduler)this.schedulerProvider.get(), (AnalyticsManager)this.analyticsProvider.get());
   }
}

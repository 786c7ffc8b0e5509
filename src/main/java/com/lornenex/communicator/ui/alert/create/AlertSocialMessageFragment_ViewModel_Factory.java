/*
 * Builds the social message fragment's nested ViewModel. The three providers are stored by
 * create() or the constructor, and every get() reads each one once and forwards the results to
 * newInstance. newInstance also builds the ViewModel from objects the caller already holds.
 */
package com.lornenex.communicator.ui.alert.create;

import android.app.Application;

import com.lornenex.communicator.service.analytics.AnalyticsManager;
import com.lornenex.core.utility.RxScheduler;

import dagger.internal.Provider;

public final class AlertSocialMessageFragment_ViewModel_Factory implements Provider {
   private final Provider applicationProvider;

   private final Provider schedulerProvider;

   private final Provider analyticsProvider;

   public AlertSocialMessageFragment_ViewModel_Factory(Provider applicationProvider, Provider schedulerProvider, Provider analyticsProvider) {
      this.applicationProvider = applicationProvider;
      this.schedulerProvider = schedulerProvider;
      this.analyticsProvider = analyticsProvider;
   }

   public static AlertSocialMessageFragment_ViewModel_Factory create(Provider applicationProvider, Provider schedulerProvider, Provider analyticsProvider) {
      return new AlertSocialMessageFragment_ViewModel_Factory(applicationProvider, schedulerProvider, analyticsProvider);
   }

   public static AlertSocialMessageFragment.ViewModel newInstance(Application application, RxScheduler scheduler, AnalyticsManager analytics) {
      return new AlertSocialMessageFragment.ViewModel(application, scheduler, analytics);
   }

   @Override
   public AlertSocialMessageFragment.ViewModel get() {
      // Casts happen here, so a provider supplying the wrong type fails at this call. Every call
      // yields a separate ViewModel instance.
      return newInstance((Application)this.applicationProvider.get(), (RxScheduler)this.schedulerProvider.get(), (AnalyticsManager)this.analyticsProvider.get());
   }
}

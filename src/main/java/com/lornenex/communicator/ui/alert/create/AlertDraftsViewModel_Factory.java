/*
 * Supplies AlertDraftsViewModel from a scheduler provider and a preference-manager provider, each
 * read afresh on every get() and passed to newInstance in that order.
 */
package com.lornenex.communicator.ui.alert.create;

import com.lornenex.communicator.config.SharedPrefManager;
import com.lornenex.core.utility.RxScheduler;

import dagger.internal.Provider;

public final class AlertDraftsViewModel_Factory implements Provider {
   private final Provider schedulerProvider;

   private final Provider prefManagerProvider;

   public AlertDraftsViewModel_Factory(Provider schedulerProvider, Provider prefManagerProvider) {
      this.schedulerProvider = schedulerProvider;
      this.prefManagerProvider = prefManagerProvider;
   }

   public static AlertDraftsViewModel_Factory create(Provider schedulerProvider, Provider prefManagerProvider) {
      return new AlertDraftsViewModel_Factory(schedulerProvider, prefManagerProvider);
   }

   public static AlertDraftsViewModel newInstance(RxScheduler scheduler, SharedPrefManager prefManager) {
      return new AlertDraftsViewModel(scheduler, prefManager);
   }

   @Override
   public AlertDraftsViewModel get() {
      // Both parameters are raw Providers, so swapping them in create() still compiles. The swap
      // then shows up here as a ClassCastException.
      return newInstance((RxScheduler)this.schedulerProvider.get(), (SharedPrefManager)this.prefManagerProvider.get());
   }
}

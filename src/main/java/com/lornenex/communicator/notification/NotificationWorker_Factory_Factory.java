/*
 * Supplies NotificationWorker.Factory objects, each built from a registration data source taken
 * from the single supplier on every get call. create and the constructor start from a supplier,
 * while newInstance builds a factory straight from a ready data source.
 */
package com.lornenex.communicator.notification;

import com.lornenex.communicator.data.RegistrationDataSource;

import dagger.internal.Provider;

public final class NotificationWorker_Factory_Factory implements Provider<NotificationWorker.Factory> {
  private final Provider<RegistrationDataSource> registrationProvider;

  public NotificationWorker_Factory_Factory(
      Provider<RegistrationDataSource> registrationProvider) {
    this.registrationProvider = registrationProvider;
  }

  @Override
  public NotificationWorker.Factory get() {
    return newInstance(registrationProvider.get());
  }

  public static NotificationWorker_Factory_Factory create(
      Provider<RegistrationDataSource> registrationProvider) {
    return new NotificationWorker_Factory_Factory(registrationProvider);
  }

  public static NotificationWorker.Factory newInstance(
      RegistrationDataSource registration) {
    return new NotificationWorker.Factory(registration);
  }
}

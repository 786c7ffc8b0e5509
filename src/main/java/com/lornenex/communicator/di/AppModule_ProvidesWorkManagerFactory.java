/*
 * Obtains the WorkManager that AppModule.providesWorkManager returns for the Application. The
 * Application provider is resolved inside get, which hands off to the static providesWorkManager;
 * that method throws a NullPointerException instead of returning null.
 */
package com.lornenex.communicator.di;

import android.app.Application;

import androidx.work.WorkManager;

import dagger.internal.Provider;

import dagger.internal.Preconditions;

public final class AppModule_ProvidesWorkManagerFactory implements Provider<WorkManager> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public AppModule_ProvidesWorkManagerFactory(AppModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public WorkManager get() {
    // The module is called again on every get; whether the same WorkManager comes back depends on
    // providesWorkManager.
    return providesWorkManager(module, applicationProvider.get());
  }

  public static AppModule_ProvidesWorkManagerFactory create(AppModule module,
      Provider<Application> applicationProvider) {
    return new AppModule_ProvidesWorkManagerFactory(module, applicationProvider);
  }

  public static WorkManager providesWorkManager(AppModule module, Application application) {
    WorkManager workManager = module.providesWorkManager(application);
    Preconditions.checkNotNullFromProvides(workManager);
    return workManager;
  }
}

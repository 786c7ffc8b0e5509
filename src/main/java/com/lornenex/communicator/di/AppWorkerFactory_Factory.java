/*
 * Builds an AppWorkerFactory from a map that keys ListenableWorker subclasses to providers of
 * ChildWorkerFactory. get resolves the map provider and calls newInstance, which invokes the
 * AppWorkerFactory constructor directly. This path has no module and no null check.
 */
package com.lornenex.communicator.di;

import androidx.work.ListenableWorker;

import dagger.internal.Provider;

import java.util.Map;

public final class AppWorkerFactory_Factory implements Provider<AppWorkerFactory> {
  /**
   * The map values are providers, so this class never creates a ChildWorkerFactory itself.
   */
  private final Provider<Map<Class<? extends ListenableWorker>, javax.inject.Provider<ChildWorkerFactory>>> workerFactoriesProvider;

  public AppWorkerFactory_Factory(
      Provider<Map<Class<? extends ListenableWorker>, javax.inject.Provider<ChildWorkerFactory>>> workerFactoriesProvider) {
    this.workerFactoriesProvider = workerFactoriesProvider;
  }

  @Override
  public AppWorkerFactory get() {
    return newInstance(workerFactoriesProvider.get());
  }

  public static AppWorkerFactory_Factory create(
      Provider<Map<Class<? extends ListenableWorker>, javax.inject.Provider<ChildWorkerFactory>>> workerFactoriesProvider) {
    return new AppWorkerFactory_Factory(workerFactoriesProvider);
  }

  public static AppWorkerFactory newInstance(
      Map<Class<? extends ListenableWorker>, javax.inject.Provider<ChildWorkerFactory>> workerFactories) {
    return new AppWorkerFactory(workerFactories);
  }
}

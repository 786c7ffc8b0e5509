/*
 * Supplies BeaconWorker.Factory, the nested factory type, rather than a worker itself. get takes a
 * map data source, a beacon notification handler and a scheduler from their suppliers. It builds a
 * new BeaconWorker.Factory from them on every call.
 */
package com.lornenex.communicator.notification;

import com.lornenex.communicator.data.MapDataSource;
import com.lornenex.core.utility.RxScheduler;

import dagger.internal.Provider;

public final class BeaconWorker_Factory_Factory implements Provider<BeaconWorker.Factory> {
  private final Provider<MapDataSource> dataSourceProvider;

  /**
   * The handler is fetched when get runs and passed to the BeaconWorker.Factory constructor, so it
   * is created when the factory is built and not later.
   */
  private final Provider<BeaconNotificationHandler> notificationHandlerProvider;

  private final Provider<RxScheduler> schedulerProvider;

  public BeaconWorker_Factory_Factory(Provider<MapDataSource> dataSourceProvider,
      Provider<BeaconNotificationHandler> notificationHandlerProvider,
      Provider<RxScheduler> schedulerProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.notificationHandlerProvider = notificationHandlerProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public BeaconWorker.Factory get() {
    return newInstance(dataSourceProvider.get(), notificationHandlerProvider.get(), schedulerProvider.get());
  }

  public static BeaconWorker_Factory_Factory create(Provider<MapDataSource> dataSourceProvider,
      Provider<BeaconNotificationHandler> notificationHandlerProvider,
      Provider<RxScheduler> schedulerProvider) {
    return new BeaconWorker_Factory_Factory(dataSourceProvider, notificationHandlerProvider, schedulerProvider);
  }

  public static BeaconWorker.Factory newInstance(MapDataSource dataSource,
      BeaconNotificationHandler notificationHandler, RxScheduler scheduler) {
    return new BeaconWorker.Factory(dataSource, notificationHandler, scheduler);
  }
}

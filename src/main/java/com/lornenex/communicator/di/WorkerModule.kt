/*
 * Connects WorkManager worker creation to Dagger. AppWorkerFactory is bound as the WorkerFactory.
 * Each worker's nested Factory is added, as a ChildWorkerFactory, to a map keyed through WorkerKey
 * by worker class.
 */
package com.lornenex.communicator.di

import androidx.work.WorkerFactory
import com.lornenex.communicator.notification.BeaconWorker
import com.lornenex.communicator.notification.NotificationWorker
import com.lornenex.communicator.service.cache.CacheWorker
import com.lornenex.communicator.service.content.ContentWorker
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class WorkerModule {

    /**
     * Any request for WorkerFactory in the graph receives AppWorkerFactory.
     */
    @Binds internal abstract fun bindWorkerFactory(factory: AppWorkerFactory): WorkerFactory

    /**
     * Adding a worker needs one entry like this one, keyed by the worker class.
     */
    @WorkerKey(BeaconWorker::class)
    @Binds @IntoMap internal abstract fun bindBeaconWorkerFactory(worker: BeaconWorker.Factory): ChildWorkerFactory

    @WorkerKey(CacheWorker::class)
    @Binds @IntoMap internal abstract fun bindCacheWorkerFactory(worker: CacheWorker.Factory): ChildWorkerFactory

    @WorkerKey(ContentWorker::class)
    @Binds @IntoMap internal abstract fun bindContentWorkerFactory(worker: ContentWorker.Factory): ChildWorkerFactory

    @WorkerKey(NotificationWorker::class)
    @Binds @IntoMap internal abstract fun bindNotificationWorkerFactory(worker: NotificationWorker.Factory): ChildWorkerFactory

}

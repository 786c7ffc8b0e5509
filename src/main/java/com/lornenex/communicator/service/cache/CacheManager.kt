/*
 * Schedules cache syncs through the SyncManager base with CacheWorker under a fixed unique work
 * tag, triggering them on startup, when a network becomes available, and when the app comes to the
 * foreground while online. startup registers with the Otto bus and the network manager and dispose
 * undoes both before calling the base, so the two calls must be paired. Instances are created once
 * through the companion SingletonHolder from a Builder.
 */
package com.lornenex.communicator.service.cache

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network

import com.lornenex.communicator.database.sync.SyncReasonEnum
import com.lornenex.communicator.otto.MainThreadBus
import com.lornenex.communicator.otto.events.AppLifecycleEvent
import com.lornenex.communicator.service.sync.SyncManager
import com.lornenex.core.connectivity.NetworkManager
import com.lornenex.core.utility.SingletonHolder
import com.squareup.otto.Subscribe

import java.util.UUID

class CacheManager private constructor(builder: Builder)
    : SyncManager(), MainThreadBus.BusClient {

    /**
     * Keeps the application context so the long-lived singleton does not hold an Activity passed
     * to the builder.
     */
    override val appContext: Context = builder.appContext.applicationContext
    private val ottoBus: MainThreadBus = builder.ottoBus
    private val network: NetworkManager = builder.network

    override val uniqueWorkTag: String = UNIQUE_WORK_TAG
    override val workerClass: Class<CacheWorker> = CacheWorker::class.java
    override val syncStatusLive: CacheSyncLiveData = CacheSyncLiveData(this)

    /**
     * Random per instance, so each manager gets its own bus registration key.
     */
    private val busRegistrationKey: String = UUID.randomUUID().toString()

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            logger.d("onNetworkAvailableEvent: $network")
            syncNow(reason = SyncReasonEnum.Network)
        }
    }

    @Subscribe
    @Suppress("unused")
    fun onAppLifecycleEvent(event: AppLifecycleEvent) {
        logger.d("onAppLifecycleEvent: foreground=${event.foreground}; online=${network.isConnected}")
        // Background events, or foreground while offline, do nothing; the network callback covers
        // syncing once a connection appears.
        if (network.isConnected && event.foreground) {
            syncNow(reason = SyncReasonEnum.Startup)
        }
    }

    override fun getRegistrationKey(): String = busRegistrationKey

    override fun startup() {
        super.startup()

        ottoBus.register(this)
        network.register(networkCallback)

        // Kick off a sync on startup.
        syncNow(reason = SyncReasonEnum.Startup)
    }

    // region Lifecycle
    override fun dispose() {
        ottoBus.unregisterIfNeeded(this)
        network.unregister(networkCallback)
        super.dispose()
    }

    // endregion

    class Builder(val appContext: Context, val ottoBus: MainThreadBus, val network: NetworkManager)

    companion object: SingletonHolder<CacheManager, Builder>({ it -> CacheManager(it) }) {
        private const val UNIQUE_WORK_TAG = "CACHE_SYNC_WORKER"

        // Disposes any existing instance before the holder resets, releasing its bus and network
        // registrations.
        override fun onReset() {
            getExisting()?.dispose()
            super.onReset()
        }
    }
}

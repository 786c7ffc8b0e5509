/*
 * Decides whether to start a content sync through ContentManager and exposes that manager's
 * progress flag and live sync status to screens.
 */
package com.lornenex.communicator.ui.content

import androidx.lifecycle.ViewModel
import com.lornenex.communicator.service.content.ContentManager
import com.lornenex.communicator.service.content.ContentSyncLiveData
import com.lornenex.core.logger.AppLogger
import com.lornenex.core.utility.DeviceState
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.atomic.AtomicBoolean

class ContentSharedViewModel(
    private val workManager: ContentManager,
    private val deviceState: DeviceState) : ViewModel() {

    companion object {
        private val logger = AppLogger.get(this)
        /**
         * Held in the companion object, so every instance shares this one flag for the life of the
         * process, and this class only ever sets it to true.
         */
        private val didCheckForContent = AtomicBoolean(false)
    }

    private val disposables = CompositeDisposable()

    val didSync: AtomicBoolean
        get() = didCheckForContent

    override fun onCleared() {
        disposables.clear()
    }

    val syncInProgress: Boolean
        get() = workManager.syncInProgress

    val syncStatusLive: ContentSyncLiveData
        get() = workManager.syncStatusLive

    /**
     * The callback runs only when no new sync is started, either because one is already running or
     * because the conditions fail. When syncNow is called the callback is not invoked, so
     * completion has to be observed elsewhere, for example through syncStatusLive.
     */
    fun syncAndFetch(force: Boolean, callback: (() -> Unit)?) {
        // This is checked before force, so even a forced request never starts a second sync while
        // one is running.
        if (syncInProgress) {
            logger.d("sync already in progress...")
            callback?.invoke()
        } else {
            val storageOk = !deviceState.isDeviceStorageLow
            val networkOk = deviceState.isNetworkConnected
            val isOverdue = workManager.isSyncOverdue()
            // only a forced sync ignores storage, network and schedule
            if (!force && (!storageOk || !networkOk || !isOverdue)) {
                logger.d("not syncing content",
                        "networkOk" to networkOk,
                        "storageOk" to storageOk,
                        "overdue" to isOverdue)
                callback?.invoke()
            } else {
                // The flag is set before syncNow, so didSync reports that a sync was requested,
                // not that one finished.
                didSync.set(true)
                logger.d("syncAndFetch: force=$force")
                workManager.syncNow(force)
            }
        }
    }
}

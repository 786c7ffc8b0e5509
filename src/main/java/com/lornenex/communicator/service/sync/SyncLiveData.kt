/*
 * Publishes sync status through LiveData, re-posting the manager's last status whenever observers
 * become active.
 */
package com.lornenex.communicator.service.sync

import androidx.lifecycle.LiveData

open class SyncLiveData(val manager: SyncManager): LiveData<SyncStatus>() {


    override fun onActive() {
        super.onActive()
        postValue(manager.lastSyncStatus)
    }


    fun update(newStatus: SyncStatus) {
        // postValue may be called from any thread; several quick posts can collapse into the
        // latest.
        postValue(newStatus)
    }
}

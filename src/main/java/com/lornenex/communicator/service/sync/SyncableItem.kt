/*
 * Lets a syncable object turn itself into a SyncResultEntity whose payload is its own Gson JSON
 * encoded as UTF-8 bytes, keyed by syncItemId and tagged with its class name.
 */
package com.lornenex.communicator.service.sync

import com.lornenex.communicator.database.sync.SyncResultEntity
import com.lornenex.core.utility.toGson

interface SyncableItem {
    val syncItemId: String

    fun toSyncResultEntity(
        resultId: String = SyncStore.newId(),
        jobId: String,
        jobType: String,
    ): SyncResultEntity {

        val json = this.toGson()
        val data = json.toByteArray(Charsets.UTF_8)
        // KClass.simpleName is null for anonymous classes, so those are recorded as "Unknown".
        val clazz = this::class.simpleName ?: "Unknown"

        return SyncResultEntity(
            id = 0L,
            resultId = resultId,
            jobId = jobId,
            jobType = jobType,
            cacheId = syncItemId,
            cacheType = clazz,
            cacheData = data,
        )
    }
}

/*
 * Base for one kind of cached work to replay to a source. Subclasses supply the cached entries, a
 * Completable per entry, an optional sync job and an optional policy pair. runAll sends each entry
 * through CacheStore.httpPutFromCache and records per-item results when a sync job exists. It then
 * marks the job completed and cleans up stale sync data.
 */
package com.lornenex.communicator.service.cache

import com.lornenex.communicator.database.cache.CacheItemEntity
import com.lornenex.communicator.database.sync.SyncJobDetails
import com.lornenex.communicator.security.PolicyAction
import com.lornenex.communicator.security.PolicyManager
import com.lornenex.communicator.security.PolicyResource
import com.lornenex.core.logger.AppLogger
import io.reactivex.Completable

abstract class CacheWorkItem(
    val worker: CacheWorker
) {
    abstract val cached: List<CacheItemEntity>?
    abstract val classOfItem: Class<*>
    abstract val jobType: String
    abstract val permissible: Pair<PolicyResource, PolicyAction?>?
    abstract val syncJob: SyncJobDetails?

    open val workReason: String?
        get() = worker.getWorkReason()

    open fun isAllowed(policy: PolicyManager): Boolean {
        // With no policy pair, the work is always allowed.
        val permissible = permissible ?: return true
        val (resource, action) = permissible
        val isAllowed = policy.isPermitted(resource, action)
        logger.d("isAllowed=$isAllowed; resource=${resource.id}; action=${action?.name}")
        return isAllowed
    }

    open fun isNeeded(): Boolean {
        // A null or empty list means there is no work.
        return !cached.isNullOrEmpty()
    }

    abstract fun completable(item: CacheItemEntity): Completable

    /**
     * Returns the failure instead of throwing, so runAll keeps going. httpPutFromCache has already
     * removed the item or marked it failed.
     */
    open fun run(item: CacheItemEntity): Exception? {
        var error: Exception? = null
        try {
            worker.cacheStore.httpPutFromCache(item, completable(item)).blockingAwait()
        } catch (e: Exception) {
            error = e
            logger.w("item failed: $item", e)
        }
        return error
    }

    open fun runAll(afterEach: (CacheItemEntity, Exception?) -> Unit) {
        val syncStore = worker.syncStore
        val syncJob = syncJob

        logger.d("runAll: begin - ${syncJob?.jobId} - $workReason")

        cached?.forEach {
            // Without a syncJob, entity is null and no per-item result is recorded.
            val entity = syncJob?.let { job -> syncStore.startItem(job = job, item = it) }
            val error = run(it)

            // forward error back to initiator
            afterEach.invoke(it, error)

            // update entry
            entity?.let { result ->
                syncStore.updateSyncResult(result.jobId, result.resultId, result.cacheId, error)
            }
        }

        // cleanupStaleData still runs when cached is null or there is no sync job.
        logger.d("runAll: complete - ${syncJob?.jobId} - $workReason")

        // update sync job to completed
        syncJob?.let { syncStore.updateJobCompleted(it.jobId) }

        // cleanup stale data after job has completed
        syncStore.cleanupStaleData()
    }

    companion object {
        internal val logger = AppLogger.get(this)
    }
}

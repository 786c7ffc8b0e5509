/*
 * Sends queued task activities to the tasklists API as one sync job. The cached getter gathers
 * items tagged "addTaskActivity" and any failed results named in the worker's input data. While
 * doing so it fills the retries map that completable later reads, so cached must be evaluated
 * before completable runs if retried items are to reuse their stored errors. syncJob opens the job
 * lazily with the count from cached, and completable turns each item into either an API request or
 * an error.
 */
package com.lornenex.communicator.service.cache

import com.lornenex.communicator.data.PendingTaskActivity
import com.lornenex.communicator.database.cache.CacheItemEntity
import com.lornenex.communicator.database.sync.SyncJobDetails
import com.lornenex.communicator.database.sync.SyncResultEntity
import com.lornenex.communicator.security.PolicyAction
import com.lornenex.communicator.security.PolicyResource
import com.lornenex.communicator.security.policies.OfflineCachePolicy
import com.lornenex.communicator.ui.settings.SyncConfigHelper
import com.lornenex.core.utility.DataGen
import com.lornenex.core.utility.ErrorHelper
import com.lornenex.core.utility.GsonHelper
import com.lornenex.core.utility.isPositive
import com.lornenex.tamarack.api.TasklistsApi
import io.reactivex.Completable

class TasklistActivityWorkItem(worker: CacheWorker): CacheWorkItem(worker) {

    /**
     * Built once per work item from the worker's API client; every completable call sends through
     * this same service.
     */
    private val api = worker.apiClient.createService(TasklistsApi::class.java)

    override val classOfItem: Class<PendingTaskActivity> get() = PendingTaskActivity::class.java

    override val permissible: Pair<PolicyResource, PolicyAction>
        get() = Pair(OfflineCachePolicy.RESOURCE_TASKLIST, PolicyAction.ANY)

    override val jobType: String get() = JOB_TYPE

    /**
     * Drawn again on every read, so each item in completable gets its own draw against the
     * probability from the sync settings; when the draw is true, no request is sent.
     */
    private val introduceRandomError: Boolean
        get() = DataGen.bool(SyncConfigHelper.getProbability(worker.app))

    // failed results by sync item id, used to reconstruct their errors
    private val retries = hashMapOf<String, SyncResultEntity>()

    /**
     * Created only on first access; the count comes from a fresh read of cached, which also
     * refills retries, and is 0 when cached is null.
     */
    override val syncJob: SyncJobDetails by lazy { worker.syncStore.startJob(
        type = JOB_TYPE,
        reason = workReason,
        count = cached?.size ?: 0
    ) }

    override fun completable(item: CacheItemEntity): Completable {
        // Skipping items already recorded as succeeded keeps a retried job from posting the same
        // activity twice.
        val isSucceeded = worker.syncStore.checkSyncItemSuccess(item.cacheId)
        if (isSucceeded.isPositive()) {
            logger.d("task activity already synced -- exiting early")
            return Completable.complete()
        }

        val json = item.toJson()
        val activity = GsonHelper.tryParseJson(json, classOfItem)

        // A body that does not parse into PendingTaskActivity fails only this item's Completable
        // instead of throwing.
        if (activity == null) {
            val error = RuntimeException("Unrecognized cache item: id=${item.cacheId}; type=${item.type}")
            return Completable.error(error)
        }

        val request = activity.toRequest()
        logger.d("syncing task activity: (${request.type}) for task: (${activity.taskId})")

        return if (introduceRandomError) {
            // A retried item replays the error stored on its failed result, so the outcome matches
            // the earlier failure; items with no entry in retries get a random API error.
            val error: Throwable = retries[item.syncItemId]?.toError()?.reconstruct()
                ?: ErrorHelper.randomApiError()
            Completable.error(error)
        } else {
            // Only completion matters here, because ignoreElement drops the response body.
            api.addActivityV21(
                activity.taskId,
                request
            ).ignoreElement()
        }
    }

    /**
     * Recomputed on every read, so each access queries the cache and sync stores again and adds
     * entries to retries again.
     */
    override val cached: List<CacheItemEntity>? get() {
        val items = worker.cacheStore.getTagged("addTaskActivity")
            .toMutableList()

        // unwrap result to get item ID for retrying single item
        val resultId = worker.inputData.getString(EXTRA_RETRY_RESULT).orEmpty()
        worker.syncStore.getResult(resultId)?.let { result ->
            result.toCacheItem()?.also { item ->
                retries[item.syncItemId] = result
                items.addAll(listOf(item))
            }
        }

        // unwrap result to get item IDs for retrying job items
        worker.inputData.getString(EXTRA_RETRY_JOB).orEmpty().takeIf {
            it.isNotEmpty()
        }?.also { jobId ->
            val results = worker.syncStore.getFailedResultsForId(jobId)
            val extras = results.mapNotNull { result ->
                val item: CacheItemEntity? = result.takeIf { result.isRetryable() }?.toCacheItem()
                item?.also { retries[item.syncItemId] = result }
            }
            items.addAll(extras)
        }

        // unwrap results to get item IDs for retrying all job items
        if (worker.inputData.getBoolean(EXTRA_RETRY_ALL, false)) {
            // Covers every failed result of this job type, not just those of one job, under the
            // same retryable filter.
            val results = worker.syncStore.getFailedResultsForType(jobType)
            val extras = results.mapNotNull { result ->
                val item: CacheItemEntity? = result.takeIf { result.isRetryable() }?.toCacheItem()
                item?.also { retries[item.syncItemId] = result }
            }
            items.addAll(extras)
        }

        // distinctBy keeps the first item for each cacheId, so a tagged item wins over a retry
        // copy of it, and sorting by updated ascending sends the oldest first; tagged A (cacheId
        // 1, updated 5) plus retried A (cacheId 1) and B (cacheId 2, updated 3) give [B, A]. An
        // empty list becomes null.
        return items.distinctBy {
            it.cacheId
        }.sortedBy {
            it.updated
        }.takeIf {
            it.isNotEmpty()
        }
    }

    companion object {
        /**
         * simpleName is nullable in Kotlin, so requireNotNull makes it a String; this one value
         * names the job both when it is started and when failed results are looked up.
         */
        val JOB_TYPE = requireNotNull(TasklistActivityWorkItem::class.simpleName)

        const val EXTRA_RETRY_ALL = "EXTRA_RETRY_ALL"
        const val EXTRA_RETRY_JOB = "EXTRA_RETRY_JOB"
        const val EXTRA_RETRY_RESULT = "EXTRA_RETRY_RESULT"
    }

}

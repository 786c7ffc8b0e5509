package com.lornenex.communicator.service.sync

import android.content.Context
import android.os.Bundle
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkManager
import com.lornenex.communicator.database.sync.SyncReasonEnum
import com.lornenex.core.logger.AppLogger
import java.security.SecureRandom
import java.util.UUID
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

abstract class SyncManager {

    var logger = AppLogger.get(SyncManager::class.java)

    fun getWorkManager(): WorkManager {
        return WorkManager.getInstance(appContext)
    }

    abstract val appContext: Context

    abstract val syncStatusLive: SyncLiveData
    
    /**
     * The currently executing workers.
     */
    val active: MutableSet<CancellableWorker> = mutableSetOf()

    /**
     * Backed by the AtomicBoolean so reads and writes from worker threads see one shared value.
     */
    var syncInProgress: Boolean
        get() = atomicSyncInProgress.get()
        set(value) {
            atomicSyncInProgress.set(value)
        }

    val atomicSyncInProgress = AtomicBoolean(false)

    var lastSyncStatus: SyncStatus? = null


    init {
        // Replaces the base-class logger so log lines carry the concrete subclass name.
        logger = AppLogger.get(this::class.java)
    }
    
    open fun getIntervalHours(): Long { return INTERVAL_HOURS}
    open fun getFlexibleHours(): Long { return FLEXIBLE_HOURS }
    open fun getRetryMinutes(): Long { return RETRY_MINUTES }

    /**
     * Hook for subclasses to run on startup.
     */
    open fun startup() {
    }


    /**
     * This begins a chain of automatic sync tasks by scheduling an immediate job.
     */
    open fun syncNow(fromUser: Boolean = false, data: Bundle? = null, reason: SyncReasonEnum = if (fromUser) SyncReasonEnum.User else SyncReasonEnum.Startup): UUID {

        // Takes whichever tracked worker the set yields first.
        val activeID = synchronized(active) { active.firstOrNull()?.id }

        /**
         * If a job exists and we are not using the refresh switch, then dont override the existing job.
         */
        if (!fromUser && activeID != null) {
            logger.d("syncNow ($reason) -- not cancelling active job: $activeID")
            return activeID
        }

        /**
         * Note: if immediate job exists and is set to replace, then override it.
         */
        cancelPendingJobs()

        //  enqueue an immediate job using the replace policy, replacing any job with the same name.
        val newID = enqueueJob(true, ExistingWorkPolicy.REPLACE, false, true, fromUser, data, reason)

        return newID
    }


    /**
     * Wakes the service and re-schedules the recurring job.
     */
    open fun scheduleNext(running: UUID? = null, reason: SyncReasonEnum = SyncReasonEnum.Schedule): UUID {

        /**
         * Note: if immediate job exists and is set to replace, then override it.
         */
        cancelPendingJobs(running)

        //  if no delay is specified, choose a random number
        val newID = enqueueJob(false, ExistingWorkPolicy.REPLACE, reason = reason)

        return newID
    }

    /**
     * This enqueues a job with the [WorkManager].
     */
    open fun enqueueJob(immediate: Boolean = true, policy: ExistingWorkPolicy = ExistingWorkPolicy.KEEP, useConstraints: Boolean = true, retryOnError: Boolean = true, userRefresh: Boolean = false, additionalData: Bundle? = null, reason: SyncReasonEnum): UUID {

        // delayed jobs run after the interval, shifted randomly by up to the flexible hours
        val delayHours = if (immediate) 0L else retryRandom.nextInt(getFlexibleHours().toInt() * 2) - getFlexibleHours() + getIntervalHours()

        // don't use constraints unless specified
        val constraints = if (!useConstraints) Constraints.NONE else Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .setRequiresBatteryNotLow(!immediate)
                .setRequiresStorageNotLow(true).build()


        val data = buildInputData(retryOnError, userRefresh, additionalData, reason)
        // add a tag so we can cancel current job when done.
        val job = OneTimeWorkRequest.Builder(workerClass)
            .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, getRetryMinutes(), TimeUnit.MINUTES)
            .setInitialDelay(delayHours, TimeUnit.HOURS)
            .setConstraints(constraints)
            .setInputData(data)
            .addTag(uniqueWorkTag)
            .apply {
                if (immediate) {
                    // Falls back to ordinary work when the expedited quota is used up, rather than
                    // failing.
                    setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                }
            }
            .build()

        val delay = if (immediate) "none" else "${delayHours}h"
        logger.d("enqueueJob: worker=${job.id}; delay=$delay; policy=$policy; retry=$retryOnError; refresh=$userRefresh; reason=$reason")

        getWorkManager().beginUniqueWork(uniqueWorkTag, policy, job).enqueue()

        // Only an immediate REPLACE job skips this, leaving its status to the worker it starts.
        if (!immediate || policy != ExistingWorkPolicy.REPLACE) {
            updateStatus(SyncStatus(SyncStatus.WorkerState.STOPPED))
        }

        return job.id
    }

    /**
     * This cancels all jobs based on the `uniqueWorkTag` and prunes finished work.
     */
    open fun cancelPendingJobs(current: UUID? = null) {
        logger.d("cancelling pending jobs... (current: ${current?.toString() ?: "none"} )")

            // in case we have an active job tag, lets cancel all so we don't have twin running.
        val toCancel = synchronized(active) { active.toList().also { active.clear() } }
        toCancel.forEach { it.cancel() }

        // we start by cancelling all the pending jobs.
        getWorkManager().pruneWork()
        getWorkManager().cancelAllWorkByTag(uniqueWorkTag)
        getWorkManager().cancelUniqueWork(uniqueWorkTag)

        // Publishes a finished status even when nothing was running.
        updateStatus(SyncStatus.complete(null, null))
    }

    fun workerStarted(worker: CancellableWorker) {
        logger.d("workerStarted: ${worker.id}")
        synchronized(active) { active.add(worker) }

    }

    fun workerCompleted(worker: CancellableWorker) {
        logger.d("workerCompleted: ${worker.id}")
        synchronized(active) { active.remove(worker) }
    }

    abstract val workerClass: Class<out CancellableWorker>

    abstract val uniqueWorkTag: String

    open fun updateStatus(status: SyncStatus) {

            // only publish when the state changes or work is in progress.
            if (lastSyncStatus?.state != status.state || status.inProgress) {

                lastSyncStatus = status

                syncStatusLive.update(status)

            }

    }

    open fun dispose() {
    }


    companion object {

        const val KEY_RETRY_ON_ERROR = "RETRY_ON_ERROR"

        const val KEY_USER_ACTION = "USER_ACTION"

        const val KEY_REASON = "REASON"

        private val retryRandom = SecureRandom()
        /**
         * A recurring job should be rescheduled at THIS interval (hours).
         */
        private const val INTERVAL_HOURS : Long = 4 * 24

        private const val FLEXIBLE_HOURS : Long = 8 // allow 8h discrepancy

        private const val RETRY_MINUTES : Long = 5

        /**
         * Sets the data which will be sent into the worker
         */
        fun buildInputData(retryOnError: Boolean, userRefresh: Boolean, additionalData: Bundle? = null, reason: SyncReasonEnum = SyncReasonEnum.Unknown): Data {

            return Data.Builder().apply {
                putBoolean(KEY_RETRY_ON_ERROR, retryOnError)
                putBoolean(KEY_USER_ACTION, userRefresh)
                putString(KEY_REASON, reason.name)
                // Bundle entries are added last, so a key matching one of the fixed keys above
                // overwrites it.
                additionalData?.let {
                    val map = mutableMapOf<String, Any?>()
                    it.keySet().forEach { key -> map[key] = it.get(key) }
                    if (map.isNotEmpty()) putAll(map)
                }
            }.build()


        }

    }
}

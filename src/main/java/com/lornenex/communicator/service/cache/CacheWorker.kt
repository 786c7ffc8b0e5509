/*
 * Uploads the items held in the offline cache as a WorkManager job and reports progress to the
 * cache manager, analytics and the notification shade. doWork tests connectivity first, then keeps
 * only the work items that policy allows and that have something to do, and runs each one while
 * counting per-entry successes and failures. Every progress change goes through updateStatus. It
 * writes the worker's counters into the status, records an analytics event and shows a progress
 * notification at most once a second, or a results notification when the status is stopped. The
 * counters, the collected job types and the last-notification time are shared between doWork,
 * updateStatus and onStopped. cacheManager.workerStarted is called before anything else, and
 * onStopped calls workerCompleted.
 */
package com.lornenex.communicator.service.cache

import android.app.Notification
import android.content.Context
import android.media.RingtoneManager
import android.os.SystemClock
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.work.ForegroundInfo
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.lornenex.communicator.R
import com.lornenex.communicator.auth.Session
import com.lornenex.communicator.config.SharedPrefManager
import com.lornenex.communicator.config.ThemeManager
import com.lornenex.communicator.database.sync.SyncReasonEnum
import com.lornenex.communicator.di.ChildWorkerFactory
import com.lornenex.communicator.notification.NotificationHandler
import com.lornenex.communicator.security.PolicyManager
import com.lornenex.communicator.service.analytics.AnalyticsManager
import com.lornenex.communicator.service.sync.CancellableWorker
import com.lornenex.communicator.service.sync.SyncException
import com.lornenex.communicator.service.sync.SyncState
import com.lornenex.communicator.service.sync.SyncStatus
import com.lornenex.communicator.service.sync.SyncStore
import com.lornenex.communicator.ui.sync.SyncHistoryActivity
import com.lornenex.core.api.ApiClient
import com.lornenex.core.connectivity.NetworkManager
import com.lornenex.core.logger.AppLogger
import com.lornenex.core.utility.ContextHelper
import com.lornenex.core.utility.DataGen
import com.lornenex.core.utility.ErrorDetails
import com.lornenex.core.utility.ToastHelper
import com.lornenex.core.utility.isPositive
import com.lornenex.core.utility.toPending
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.atomic.AtomicLong

/**
 * Worker that uploads the items held in the offline cache.
 */
class CacheWorker(
    val app: Context,
    val cacheManager: CacheManager,
    val cacheStore: CacheStore,
    val syncStore: SyncStore,
    val analytics: AnalyticsManager,
    val policy: PolicyManager,
    val session: Session,
    val apiClient: ApiClient,
    val prefs: SharedPrefManager,
    val network: NetworkManager,
    workerParameters: WorkerParameters
) : CancellableWorker(app, workerParameters) {

    /**
     * Number of cache entries that failed during this run. It is raised in the runAll callback and
     * written into every status that updateStatus sends.
     */
    private var failed = 0
    /**
     * Job types of the items kept by the selection filter in doWork. buildResults turns them into
     * notification and analytics text, and because this is a set, a repeated type appears only
     * once.
     */
    private var jobTypes: MutableSet<String> = mutableSetOf()
    /**
     * Elapsed-realtime timestamp of the last progress notification. It starts at 0, so the first
     * non-stopped update passes the one-second throttle.
     */
    private val lastStatusUpdate = AtomicLong(0)
    /**
     * Number of cache entries uploaded without error in this run, copied into each status by
     * updateStatus.
     */
    private var succeeded = 0

    /**
     * Builds the ongoing progress notification from cacheManager.lastSyncStatus. A progress of 0,
     * or no status at all, gives an indeterminate bar with no percentage text. A progress of 42
     * gives a bar at 42 of 100 and the text "42%".
     */
    private fun buildNotification(): Notification {
        val text = app.getString(R.string.sync_data)
        val cancel = app.getString(com.lornenex.core.R.string.cancel)
        val progress = cacheManager.lastSyncStatus?.progress ?: 0
        val context = if (progress == 0) "" else "$progress%"
        // The cancel action fires a WorkManager intent that cancels this worker by its id.
        val intent = WorkManager.getInstance(app).createCancelPendingIntent(id)

        return NotificationCompat.Builder(app, UPLOAD_CHANNEL_ID)
            .setCategory(NotificationCompat.CATEGORY_PROGRESS)
            .setColor(ThemeManager[app].colorPrimaryDark)
            .setProgress(100, progress, progress == 0)
            .setSmallIcon(R.drawable.ic_stat_sync)
            .setContentTitle(text)
            .setContentText(context)
            .setTicker(text)
            .setOngoing(true)
            .addAction(R.drawable.ic_clear_24dp, cancel, intent)
            .build()
    }

    /**
     * Builds the final summary notification. Its title and message come from status.buildResults
     * with the collected job types, and tapping it opens SyncHistoryActivity.
     */
    private fun buildResultsNotification(status: SyncStatus): Notification {
        val (title, message) = status.buildResults(app, jobTypes.toList())

        val sync = SyncHistoryActivity.Args().intent(app)
            .toPending(app, requestCode = DataGen.intId())

        return NotificationCompat.Builder(app, RESULTS_CHANNEL_ID)
            .setAutoCancel(true)
            .setCategory(NotificationCompat.CATEGORY_PROGRESS)
            .setColor(ThemeManager[app].colorPrimaryDark)
            .setSmallIcon(R.drawable.ic_stat_sync)
            .setContentTitle(title)
            .setTicker(title)
            .setContentText(message)
            .setStyle(NotificationCompat.BigTextStyle().bigText(message))
            .setContentIntent(sync)
            .run {
                // Every setter in both branches returns the builder, so the value of this if/else
                // is the builder that build() is called on. When any entry failed, the
                // notification becomes an error with sound and high priority. Otherwise it is
                // posted silently.
                if (status.failed.isPositive()) {
                    setCategory(NotificationCompat.CATEGORY_ERROR)
                    setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                    setPriority(NotificationCompat.PRIORITY_HIGH)
                } else {
                    setSilent(true)
                }
            }
            .build()
    }

    private fun dismissNotification() {
        // Removes only the progress notification. The results notification uses RESULTS_NOTIF_ID
        // and is left alone.
        NotificationManagerCompat.from(app).cancel(UPLOAD_NOTIF_ID)
    }

    /**
     * Maps an error from the item loop to an early Result, or to null so that doWork falls through
     * to its general error handling. A non-SyncException and any code other than the two listed
     * give null. INVALID_DATABASE is recorded to analytics and still gives null. JOB_CANCELLED
     * clears syncInProgress and gives failure.
     */
    private fun handleSyncException(throwable: Throwable) = when (val err = throwable as? SyncException) {
        null -> null
        else -> when (err.code) {
            SyncException.INVALID_DATABASE -> {
                analytics.recordError(logger.tag, "invalid database error", err)
                null
            }
            SyncException.JOB_CANCELLED -> {
                cacheManager.syncInProgress = false
                logger.w(err.message ?: "the job was cancelled")
                Result.failure()
            }
            else -> null
        }
    }

    private fun showNotification(notification: Notification, id: Int = UPLOAD_NOTIF_ID) {
        try {
            // Posting failures are logged and swallowed, so a notification problem never ends the
            // sync.
            NotificationHandler.post(app, session, null, id, notification)
        } catch (throwable: Exception) {
            logger.w("failed to show notification: ", throwable)
        }
    }

    override fun doWork(): Result {
        // signal to the cache manager that the worker has started
        cacheManager.workerStarted(this)
        // Clears any progress notification left over from an earlier run before this one starts
        // reporting.
        dismissNotification()

        // If the input data omits these keys, the defaults are: retry on error, not
        // user-triggered, and the reason "Unknown".
        val shouldRetry = inputData.getBoolean("RETRY_ON_ERROR", true)
        val refresh = inputData.getBoolean("USER_ACTION", false)
        val reason = inputData.getString("REASON") ?: "Unknown"

        logger.d("doWork: worker=$id; retry=$shouldRetry; refresh=$refresh; reason=$reason")

        // test network connectivity
        network.connectivityTest().blockingGet()?.let {
            // blockingGet holds this worker thread until the test finishes, and a non-null value
            // is the connectivity error.
            logger.d("network connectivity test failed $it")
            updateStatus(SyncStatus.complete(id.toString(), it))

            // show a message if work is manually triggered
            if (refresh) {
                val message = it.localizedMessage ?: it.message
                // The sanitized message has the quoted hostname placeholder removed before it is
                // shown in the toast.
                val reason = ErrorDetails.sanitizeErrorMessage(message)?.replace(
                    " \"<hostname>\"", ""
                )

                ToastHelper.showToast(app, "${app.getString(R.string.network_error)}: $reason")
            }

            // No connectivity fails this run, and the block passed to workResult schedules the
            // next run with the Network reason.
            return workResult(Result.failure()) {
                cacheManager.scheduleNext(id, SyncReasonEnum.Network)
            }
        }

        /**
         * Select all items that need work and are allowed by policy at the time
         * of execution.
         */
        val items = listOf(TasklistActivityWorkItem(this))
            .filter {
                // The policy check comes before the need check. An item failing either one is
                // dropped and adds no job type.
                when {
                    !it.isAllowed(policy) -> false
                    !it.isNeeded() -> false
                    else -> true
                }.also { yes ->
                    // used in the results notification message
                    if (yes) jobTypes.add(it.jobType)
                }
            }

        // No items to process.
        if (items.isEmpty()) {
            // When nothing needs uploading, the run completes without an error. A toast is shown
            // only for user-triggered runs whose reason matches Retry or User.
            logger.d("synchronize not necessary: worker=$id")
            updateStatus(SyncStatus.complete(id.toString(), null))

            // show a message if user triggers sync
            when {
                refresh && SyncReasonEnum.Retry.matches(reason) ->
                    ToastHelper.showToast(app, app.getString(R.string.no_items_for_retry))

                refresh && SyncReasonEnum.User.matches(reason) ->
                    ToastHelper.showToast(app, app.getString(R.string.no_items_for_sync))
            }

            // An empty run still counts as success and schedules the next run with the Schedule
            // reason.
            return workResult(Result.success()) {
                cacheManager.scheduleNext(id, SyncReasonEnum.Schedule)
            }
        }

        val state = SyncState(app, this)

        /**
         * Signal to receivers that sync is about to begin.
         */
        updateStatus(state.toStatus(working = true))

        // Taken only to log the elapsed time after the loop.
        val startTime = SystemClock.elapsedRealtime()

        // The total is the sum of every kept item's cached entries, and a null cache counts as 0.
        // For example, one item holding 7 entries gives a total of 7.
        state.total = items.sumBy { it.cached?.size ?: 0 }

        // the last error thrown while running an item
        var throwable: Throwable? = null

        // An error thrown from one item does not stop the loop. The next item still runs, and
        // throwable keeps only the most recent error.
        for (work in items) {
            try {
                work.runAll { _, err ->
                    // update progress data
                    when (err) {
                        // The callback runs once per processed entry. A null error is a success.
                        // Any error is added as a suppressed exception to state.errors and counted
                        // as a failure.
                        null -> succeeded++
                        else -> {
                            // track any errors as suppressed exceptions
                            state.errors.addSuppressed(err)
                            failed++
                        }
                    }

                    // Completed advances for successes and failures alike, so progress reflects
                    // every processed entry.
                    state.completed.incrementAndGet()
                    updateStatus(state.toStatus(succeeded = succeeded, failed = failed), err)

                    /**
                     * Throwing ends the current item's run; the error is
                     * caught below.
                     */
                    when {
                        // Cancellation and stopping are checked after each entry. Throwing here
                        // ends the current item's runAll with a distinct code for each case.
                        isCancelled -> throw SyncException(
                            "sync job was cancelled",
                            SyncException.JOB_CANCELLED
                        )
                        isStopped -> throw SyncException(
                            "sync job is stopped",
                            SyncException.JOB_STOPPED
                        )
                        else -> { }
                    }
                }
            } catch (err: Throwable) {
                throwable = err
            }
        }

        logger.d("sync complete: errors=${throwable != null}; elapsed=${SystemClock.elapsedRealtime() - startTime}ms")

        // If handleSyncException yields a Result, such as failure after cancellation, it is
        // returned at once. That skips the final status, the analytics error and any scheduleNext.
        throwable?.let { handleSyncException(it) }?.let { return it }
        return when (throwable) {
            /**
             * All items synced without errors
             */
            null -> {
                // Sends the final non-working status, then succeeds and schedules the next run
                // with the Schedule reason.
                updateStatus(state.toStatus(working = false))
                workResult(Result.success()) {
                    cacheManager.scheduleNext(id, SyncReasonEnum.Schedule)
                }
            }

            /**
             * A throwable was returned during sync
             */
            else -> {
                // The final status carries the error. With retry enabled the worker returns retry
                // without scheduling. Otherwise it fails and schedules the next run with the Error
                // reason.
                updateStatus(state.toStatus(false, throwable))
                analytics.recordError(logger.tag, "sync failed", throwable)

                if (shouldRetry) workResult(Result.retry())
                else workResult(Result.failure()) {
                    cacheManager.scheduleNext(id, SyncReasonEnum.Error)
                }
            }
        }
    }

    /**
     * Supplies the foreground notification from the current progress, with 0 passed as the
     * foreground service type.
     */
    override fun getForegroundInfoAsync(): ListenableFuture<ForegroundInfo> {
        return Futures.immediateFuture(ForegroundInfo(
            UPLOAD_NOTIF_ID,
            buildNotification(),
            0
        ))
    }

    /**
     * Returns the REASON input, or null when absent. updateStatus reports null to analytics as
     * "unknown".
     */
    fun getWorkReason(): String? {
        return inputData.getString("REASON")
    }

    override fun onStopped() {
        super.onStopped()
        logger.d("stopped: worker=$id")
        // Tells the cache manager this worker is done, then sends a STOPPED status. updateStatus
        // handles that status in its isStopped branch whenever the status reports itself stopped.
        cacheManager.workerCompleted(this)
        updateStatus(SyncStatus(SyncStatus.WorkerState.STOPPED))
    }

    /**
     * Send a [SyncStatus] message back to observers.
     */
    fun updateStatus(
        syncStatus: SyncStatus,
        exception: Exception? = null
    ) {
        // The cache manager's in-progress flag follows every status this worker sends.
        cacheManager.syncInProgress = syncStatus.inProgress

        // These overwrite any counts already in the status, so observers always see this worker's
        // running totals.
        syncStatus.succeeded = succeeded
        syncStatus.failed = failed
        cacheManager.updateStatus(syncStatus)

        /**
         * A notification is only sent if
         *
         * 1) the status is STOPPED, or
         * 2) the last notification was sent more than 1 second ago
         */
        val time = exception?.let { ErrorDetails.fromError(it) }?.forAnalytics()
        // buildResults is given a locale-adjusted context here, while the notification builders
        // pass app directly.
        val (title, message) = syncStatus.buildResults(ContextHelper.getLocaleContext(app), jobTypes.toList())

        with(analytics) {
            // Every status update is recorded as an OfflineCache event. Missing values become
            // "unknown", 0 or "none".
            recordEvent(VALUE_EVENT, hashMapOf(
                "jobId" to (syncStatus.jobId ?: "unknown"),
                "message" to title,
                "status" to message,
                "success" to (syncStatus.succeeded ?: 0),
                "failed" to (syncStatus.failed ?: 0),
                "total" to (syncStatus.total ?: 0),
                "progress" to (syncStatus.progress ?: 0),
                "reason" to (getWorkReason() ?: "unknown"),
                "context" to "background work",
                "error" to (time ?: "none")
            ))
        }

        // The stopped branch never updates this timestamp, so only progress notifications are
        // throttled.
        val last = lastStatusUpdate.get()
        val now = SystemClock.elapsedRealtime()

        // ensure that the status update does not occur continuously
        when {
            // A stopped status always dismisses the progress notification. A results notification
            // follows only when the total is positive, so a run with nothing processed leaves the
            // shade empty.
            syncStatus.isStopped -> {
                // ensure the notification is dismissed before showing a message
                dismissNotification()

                // show the completed results only if items were processed
                if (syncStatus.total.isPositive()) {
                    buildResultsNotification(syncStatus).also {
                        showNotification(it, id = RESULTS_NOTIF_ID)
                    }
                }
            }

            /**
             * Send a notification at most every 1 second to prevent from
             * flooding the system
             */
            now - last > 1000L -> {
                // The time is stored before posting, so a failed post still counts toward the
                // one-second throttle.
                lastStatusUpdate.set(now)
                showNotification(buildNotification())
            }
        }
    }

    companion object {
        /**
         * One logger is shared by all CacheWorker instances, and its tag labels analytics errors.
         */
        private val logger = AppLogger.get(CacheWorker::class.java)

        /**
         * Channel identifiers used for the notification builder
         */
        const val UPLOAD_CHANNEL_ID = "cache upload"
        /**
         * This id differs from RESULTS_NOTIF_ID, so the results notification never replaces the
         * progress one.
         */
        const val UPLOAD_NOTIF_ID = 2848

        /**
         * Channel identifiers used for the final notification after sync
         * completes.
         */
        const val RESULTS_CHANNEL_ID = "cache upload results"
        const val RESULTS_NOTIF_ID = 1848

        /**
         * Event name used for every analytics record sent from updateStatus.
         */
        const val VALUE_EVENT = "OfflineCache"
    }

    /**
     * Holds the worker's long-lived dependencies so that WorkManager can build a CacheWorker with
     * only a context and WorkerParameters.
     */
    class Factory(
        private val cacheManager: CacheManager,
        private val cacheStore: CacheStore,
        private val syncStore: SyncStore,
        private val analytics: AnalyticsManager,
        private val policy: PolicyManager,
        private val session: Session,
        private val apiClient: ApiClient,
        private val prefs: SharedPrefManager,
        private val network: NetworkManager
    ): ChildWorkerFactory {
        override fun create(
            appContext: Context,
            params: WorkerParameters
        ) = CacheWorker(
            appContext,
            cacheManager,
            cacheStore,
            syncStore,
            analytics,
            policy,
            session,
            apiClient,
            prefs,
            network,
            params
        )
    }
}

/*
 * Runs one content sync as a WorkManager job: it downloads content, rebuilds the content index and
 * reports progress to ContentManager and to an ongoing notification. doWork first registers with
 * contentManager and checks the offline-cache policy; if that is denied, it reports completion and
 * schedules the next run. Otherwise it runs the download, then the indexing, keeping the last
 * error thrown by either. It then disposes the downloader and turns the outcome into success,
 * retry or failure. The worker passes itself to the downloader and indexer, and the counts kept by
 * bucketCompleted are copied into every status that updateStatus pushes.
 */
package com.lornenex.communicator.service.content

import android.app.Notification
import android.content.Context
import android.os.SystemClock
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.work.Data
import androidx.work.ForegroundInfo
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import androidx.work.impl.WorkManagerImpl
import com.lornenex.communicator.R
import com.lornenex.communicator.auth.Session
import com.lornenex.communicator.config.SharedPrefManager
import com.lornenex.communicator.config.ThemeManager
import com.lornenex.communicator.database.sync.SyncReasonEnum
import com.lornenex.communicator.di.ChildWorkerFactory
import com.lornenex.communicator.notification.NotificationHandler
import com.lornenex.communicator.security.PolicyAction
import com.lornenex.communicator.security.PolicyManager
import com.lornenex.communicator.security.policies.OfflineCachePolicy
import com.lornenex.communicator.service.analytics.AnalyticsManager
import com.lornenex.communicator.service.sync.CancellableWorker
import com.lornenex.communicator.service.sync.SyncStatus
import com.lornenex.core.logger.AppLogger
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.atomic.AtomicLong
import com.lornenex.communicator.service.sync.SyncException

class ContentWorker(
        val appContext: Context,
        val contentManager: ContentManager,
        val downloader: ContentDownloader,
        val indexer: ContentIndexer,
        val prefManager: SharedPrefManager,
        val analytics: AnalyticsManager,
        val policy: PolicyManager,
        val session: Session,
        workerParameters: WorkerParameters
) : CancellableWorker(appContext, workerParameters) {

    /**
     * Holds the elapsedRealtime of the last posted notification. It starts at zero, so the first
     * non-stopped update posts at once.
     */
    private val lastStatusUpdate = AtomicLong()
    /**
     * These are plain counters changed only by bucketCompleted and read by updateStatus.
     */
    private var failed = 0
    private var succeeded = 0

    override fun doWork(): Result {
        contentManager.workerStarted(this)
        dismissNotification()

        if (!policy.isPermitted(OfflineCachePolicy.RESOURCE_CONTENT, PolicyAction.ANY)) {
            logger.d("synchronize not permitted: worker=$id")

            updateStatus(SyncStatus.complete(id.toString(), null), inProgress = false)

            return workResult(Result.Success()) { contentManager.scheduleNext(id, SyncReasonEnum.Schedule) }
        }

        var result: Result?

        var syncStatus = SyncStatus.status(id.toString(), null)
        updateStatus(syncStatus, inProgress = true)

        val startTime = SystemClock.elapsedRealtime()
        // Absent keys default to retrying and to a non-user refresh; the keys are written by
        // buildInputData.
        val retryOnError = inputData.getBoolean(KEY_RETRY_ON_ERROR, true)
        val userRefresh = inputData.getBoolean(KEY_USER_REFRESH, false)
        logger.d("doWork: worker=$id; retry=$retryOnError; refresh=$userRefresh")

        var error: Throwable? = null
        try {
            downloader.syncContent(this, userRefresh)
        } catch (t: Throwable) {
            error = t
        }

        // Indexing runs even when the download threw, using whatever manifest the downloader state
        // holds, which may be null. An indexing error replaces any download error, so only the
        // later one is handled.
        try {
            val indexStart = SystemClock.elapsedRealtime()
            indexer.updateContentIndex(downloader.state?.manifest, this)
            logger.d("content index complete: elapsed: ${SystemClock.elapsedRealtime() - indexStart}ms")
        } catch (t: Throwable) {
            error = t
        }

        // Disposal happens after both stages and before any result is chosen, on every path past
        // the policy check.
        downloader.dispose()

        val duration = SystemClock.elapsedRealtime() - startTime
        logger.d("content sync complete: errors=${error != null}; elapsed=${duration}ms")

        if (error == null) {

            syncStatus = SyncStatus.complete(id.toString(), null)
            updateStatus(syncStatus, inProgress = false)

            // Saving null records that the last sync finished without error.
            prefManager.saveContentSyncResult(null)

            return workResult(Result.Success()) { contentManager.scheduleNext(id, SyncReasonEnum.Schedule) }

        }

        // Only a cancelled job returns early here. It leaves the status untouched apart from
        // syncInProgress, and it saves no error.
        result = handleContentException(error)
        if (result != null) return result

        syncStatus = SyncStatus.complete(id.toString(), error)
        updateStatus(syncStatus, inProgress = false)

        prefManager.saveContentSyncResult(error)

        analytics.recordError(logger.tag, "syncContent failed", error)

        // A retry passes no scheduling lambda, while a failure schedules the next run with the
        // Error reason.
        result = if (retryOnError) {
            workResult(Result.Retry())

        } else {
            workResult(Result.Failure()) { contentManager.scheduleNext(id, SyncReasonEnum.Error) }
        }

        return result
    }

    override fun onStopped() {
        super.onStopped()

        logger.d("stopped: worker=$id")

        contentManager.workerCompleted(this)
        // A STOPPED status makes updateStatus dismiss the notification instead of posting it.
        updateStatus(SyncStatus(SyncStatus.WorkerState.STOPPED), inProgress = false)
    }

    fun bucketCompleted(buckedId: String, success: Boolean) {
        // Only the success flag is counted; the bucket id is not used.
        if (success) succeeded++ else failed++
    }

    override fun getForegroundInfoAsync(): ListenableFuture<ForegroundInfo> {

        // This uses the same NOTIFICATION_ID as showNotification, so the foreground notification
        // and the progress updates replace one another.
        return Futures.immediateFuture(ForegroundInfo(NOTIFICATION_ID, buildNotification()))
    }

    // a null result lets doWork continue with its regular error handling
    private fun handleContentException(throwable: Throwable): Result? {
        // Any other throwable type gets the regular handling.
        val ce = throwable as? ContentException ?: return null

        return when (ce.code) {
            SyncException.INVALID_STORE -> {
                // The store is cleared, but null still leads to the normal failure path, so the
                // job is retried or failed as retryOnError says.
                contentManager.clearAllContent()
                null
            }
            SyncException.INVALID_DATABASE -> {
                analytics.recordError(logger.tag, "invalid database error", ce)
                null
            }
            SyncException.JOB_CANCELLED -> {
                contentManager.syncInProgress = false
                logger.w(ce.message ?: "the job was cancelled")

                Result.Failure()
            }
            else -> null
        }
    }

    /**
     * A stopped status always dismisses the notification. Other statuses post one at most once per
     * second: with the last post at 5000 ms, an update at 5800 is skipped, and one at 6200 posts
     * and stores 6200.
     */
    fun updateStatus(syncStatus: SyncStatus, inProgress: Boolean) {

        contentManager.syncInProgress = inProgress

        syncStatus.succeeded = succeeded
        syncStatus.failed = failed

        contentManager.updateStatus(syncStatus)

        val lastUpdateTime = lastStatusUpdate.get()

        val now = SystemClock.elapsedRealtime()

        when {
            syncStatus.isStopped -> dismissNotification()
            now - lastUpdateTime > 1_000 -> {
                lastStatusUpdate.set(now)
                showNotification(buildNotification())
            }
        }
    }

    private fun dismissNotification() {
        NotificationManagerCompat.from(appContext).cancel(NOTIFICATION_ID)
    }

    private fun showNotification(notification: Notification) {
        try {
            // Posting errors are logged and swallowed, so a notification problem never fails the
            // sync.
            NotificationHandler.post(appContext, session, null, NOTIFICATION_ID, notification)

        } catch (t: Exception) {
            logger.w("failed to show notification: ", t)
        }
    }

    private fun buildNotification(): Notification {
        val title = appContext.getString(R.string.content_download)
        val actionText = appContext.getString(com.lornenex.core.R.string.cancel)

        // With no last status, progress is 0. Progress 0 shows an indeterminate bar and empty
        // text, while 42 shows a 42/100 bar and "42%".
        val progress = contentManager.lastSyncStatus?.progress ?: 0
        val message = if (progress == 0) "" else "$progress%"

        // The cancel action cancels this worker's WorkManager id, which stops the work and leads
        // to onStopped.
        val intent = WorkManagerImpl.getInstance(appContext)
                .createCancelPendingIntent(id)

        val theme = ThemeManager[appContext]

        return NotificationCompat.Builder(appContext, CHANNEL_ID)
                .setCategory(NotificationCompat.CATEGORY_PROGRESS)
                .setColor(theme.colorPrimaryDark)
                .setProgress(100, progress, progress == 0)
                .setSmallIcon(R.drawable.ic_stat_download)
                .setContentTitle(title)
                .setContentText(message)
                .setTicker(title)
                .setOngoing(true)
                .addAction(R.drawable.ic_clear_24dp, actionText, intent)
                .build()
    }

    companion object {
        private val logger = AppLogger[ContentWorker::class.java]

        const val CHANNEL_ID = "content download"
        const val NOTIFICATION_ID = 1343

        private const val KEY_RETRY_ON_ERROR = "RETRY_ON_ERROR"
        private const val KEY_USER_REFRESH = "USER_ACTION"

        /**
         * The keys match those read in doWork, so the job's input should be built here.
         */
        fun buildInputData(retryOnError: Boolean, userRefresh: Boolean): Data {
            return workDataOf(
                    KEY_RETRY_ON_ERROR to retryOnError,
                    KEY_USER_REFRESH to userRefresh
            )
        }
    }

    class Factory(private val contentManager: ContentManager,
                  private val downloader: ContentDownloader,
                  private val indexer: ContentIndexer,
                  private val prefManager: SharedPrefManager,
                  private val analytics: AnalyticsManager,
                  private val policy: PolicyManager,
                  private val session: Session
    ) : ChildWorkerFactory {

        /**
         * Each call builds a new worker that shares the factory's dependency instances.
         */
        override fun create(appContext: Context, params: WorkerParameters): Worker {

            return ContentWorker(appContext, contentManager, downloader, indexer,
                    prefManager, analytics, policy, session, params)
        }
    }
}

/*
 * Runs one expedited WorkManager job that reads the device location, uploads it through
 * MapDataSource and reports the outcome as a notification. enqueueLocationJob replaces any earlier
 * beacon job. doWork first cancels the prompt, then blocks on the location and upload calls on the
 * worker thread. Below API 31 the job runs as a foreground service whose notification comes from
 * getForegroundInfoAsync; from API 31 onward doWork posts that preparing notification itself. Both
 * paths end in onLocationShared, which swaps the sharing notification for a success or error
 * version.
 */
package com.lornenex.communicator.notification

import android.app.Notification
import android.content.Context
import android.location.Location
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.work.Constraints
import androidx.work.ForegroundInfo
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.lornenex.communicator.R
import com.lornenex.communicator.data.MapDataSource
import com.lornenex.communicator.di.ChildWorkerFactory
import com.lornenex.communicator.notification.BeaconNotificationHandler.Companion.NOTIFICATION_ID_PROMPT
import com.lornenex.communicator.notification.BeaconNotificationHandler.Companion.NOTIFICATION_ID_SHARING
import com.lornenex.communicator.service.notification.NotificationService
import com.lornenex.core.logger.AppLogger
import com.lornenex.core.utility.RxScheduler
import com.lornenex.core.utility.getWrappedException
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import io.reactivex.disposables.CompositeDisposable

class BeaconWorker(
    val appContext: Context,
    val dataSource: MapDataSource,
    val notificationHandler: BeaconNotificationHandler,
    val scheduler: RxScheduler,
    workerParameters: WorkerParameters,
) : Worker(appContext, workerParameters) {
    private val disposables = CompositeDisposable()

    private fun buildInitialNotification(): Notification = notificationHandler.buildSharingNotification(
        appContext, null, appContext.getString(R.string.location_based_alerts_prepare)
    )

    /**
     * Below API 31, WorkManager runs expedited work as a foreground service, so the sharing id is
     * already held by the foreground notification.
     */
    private fun isRunningAsService() = Build.VERSION.SDK_INT < 31

    private fun onLocationShared(location: Location?, error: Throwable?) {
        location?.let {
            logger.d("onLocationShared: $location")
        }

        error?.let {
            logger.w("onLocationShared error:", it)
        }

        val status = notificationHandler.buildSharingNotification(appContext, location)
        // In service mode the final status goes out 500 ms later on the main thread, after the
        // sharing id is cancelled; from API 31 onward it is posted at once.
        val delay = if (isRunningAsService()) 500L else 0L

        Handler(Looper.getMainLooper()).postDelayed({
            notificationHandler.dismissNotification(appContext, NOTIFICATION_ID_SHARING)
            notificationHandler.showNotification(appContext, status, NOTIFICATION_ID_SHARING)
        }, delay)
    }

    override fun doWork(): Result {
        notificationHandler.dismissNotification(appContext, NOTIFICATION_ID_PROMPT)
        if (!isRunningAsService()) {
            notificationHandler.showNotification(appContext, buildInitialNotification(), NOTIFICATION_ID_SHARING)
        }
        try {
            // Both calls block. A failure in either one skips the success path, so an upload error
            // also ends in the error notification and Result.failure().
            val location = dataSource.getLocation(appContext).blockingGet()
            dataSource.putUserLocation(location).blockingAwait()
            onLocationShared(location, null)
            return Result.success()
        } catch (t: Throwable) {
            // With a null location and no message, the status falls back to the generic error
            // text; the exception is only logged.
            onLocationShared(null, t.getWrappedException())
        }
        return Result.failure()
    }

    override fun getForegroundInfoAsync(): ListenableFuture<ForegroundInfo> {
        // Returns an already-completed future. Its id matches the one later status updates reuse,
        // and the foreground service type argument is 0.
        return Futures.immediateFuture(ForegroundInfo(NOTIFICATION_ID_SHARING, buildInitialNotification(), 0))
    }

    override fun onStopped() {
        super.onStopped()
        disposables.clear()
        logger.d("onStopped")
    }

    class Factory(
        private val dataSource: MapDataSource,
        private val notificationHandler: BeaconNotificationHandler,
        private val scheduler: RxScheduler,
    ) : ChildWorkerFactory {
        /**
         * Combines injected dependencies with the parameters WorkManager supplies for each run.
         */
        override fun create(appContext: Context, params: WorkerParameters): Worker = BeaconWorker(
            appContext, dataSource, notificationHandler, scheduler, params
        )
    }

    companion object {
        const val TYPE = "beacon"
        private val logger = AppLogger.get(Companion)

        fun buildStartIntent(context: Context) = NotificationService.buildStartIntent(context, TYPE)

        fun enqueueLocationJob(context: Context) {
            with(WorkManager.getInstance(context)) {
                // Cancelling by tag first means a new beacon replaces any queued or running beacon
                // job.
                cancelAllWorkByTag(TYPE)
                OneTimeWorkRequest.Builder(BeaconWorker::class.java)
                    .setConstraints(
                        Constraints(
                            requiredNetworkType = NetworkType.CONNECTED,
                            requiresBatteryNotLow = false,
                            requiresCharging = false,
                            requiresDeviceIdle = false,
                            requiresStorageNotLow = false
                        )
                    )
                    .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                    .addTag(TYPE)
                    .build()
                    .also {
                        enqueue(it)
                    }
            }
        }
    }
}

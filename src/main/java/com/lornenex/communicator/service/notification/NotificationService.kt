/*
 * Runs briefly as a foreground service for work started from notification actions. It shows a
 * location-sharing notification, queues the beacon location job when the intent's type asks for
 * it, and then leaves the foreground and stops itself. buildStartIntent creates the intent that
 * carries the type.
 */
package com.lornenex.communicator.service.notification

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.app.ServiceCompat
import com.lornenex.communicator.R
import com.lornenex.communicator.notification.BeaconNotificationHandler
import com.lornenex.communicator.notification.BeaconWorker

/**
 * Foreground service started by notification actions. For [BeaconWorker.TYPE] it hands the
 * location share to [BeaconWorker]; its notification stays until the worker replaces it.
 */
class NotificationService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Goes into the foreground before doing anything else, as Android requires of a service
        // started in the foreground.
        startForeground(
            BeaconNotificationHandler.NOTIFICATION_ID_SHARING,
            NotificationCompat.Builder(this, BeaconNotificationHandler.CHANNEL_ID_SHARING)
                .setSmallIcon(R.drawable.ic_stat_location)
                .setContentTitle(getString(R.string.location_based_alerts_title))
                .setContentText(getString(R.string.location_based_alerts_prepare))
                .build()
        )
        // Intents of any other type, or with no type, only show and leave the notification.
        when (intent?.getStringExtra(EXTRA_TYPE)) {
            BeaconWorker.TYPE -> BeaconWorker.enqueueLocationJob(this)
        }
        // DETACH takes the service out of the foreground but leaves the notification on screen for
        // the worker to replace.
        ServiceCompat.stopForeground(this, ServiceCompat.STOP_FOREGROUND_DETACH)
        // Stopping by startId does nothing if a later start has arrived, so that start is not cut
        // short. With START_NOT_STICKY the service is not restarted after being killed.
        stopSelf(startId)
        return START_NOT_STICKY
    }

    companion object {
        private const val EXTRA_TYPE = "type"

        fun buildStartIntent(context: Context, type: String): Intent =
            Intent(context, NotificationService::class.java).putExtra(EXTRA_TYPE, type)
    }
}

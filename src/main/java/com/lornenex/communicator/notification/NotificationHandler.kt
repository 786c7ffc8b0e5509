/*
 * Sets up the app's notification channels, gates the posting of notifications, and defines the
 * contract for handlers that react to incoming notifications. configure registers a fixed set of
 * channels: most use high importance with the default tone, the alerts and loud tone alerts
 * channels differ in their sound, and several low-importance channels stay silent for background
 * work. post checks a process-wide switch, the session's authentication state and the
 * POST_NOTIFICATIONS permission, in that order, before handing the notification to
 * NotificationManagerCompat. Subclasses receive the session in their constructor and implement
 * both onNotification overloads.
 */
package com.lornenex.communicator.notification

import android.Manifest
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.AudioAttributes
import android.media.RingtoneManager

import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

import com.lornenex.communicator.R
import com.lornenex.communicator.auth.Session
import com.lornenex.core.logger.AppLogger
import com.google.firebase.messaging.RemoteMessage

import kotlin.jvm.JvmField

abstract class NotificationHandler(@JvmField protected val session: Session) {

    companion object {

        private val logger = AppLogger.get(NotificationHandler::class.java)

        const val EVENT_TYPE = "notifType"
        const val EVENT_ID = "notifId"
        const val EVENT_SOUND = "notifSound"
        const val EVENT_MESSAGE = "message"
        const val VALUE_EVENT = "Notification"
        const val VALUE_MESSAGE = "Received Push Notification"
        const val VALUE_SOUND_DEFAULT = "Default Tone"
        const val VALUE_SOUND_LOUD = "loud.wav"

        /**
         * Process-wide switch read by post on every call; while it is false every notification
         * sent through post is dropped, whatever the session or permission state.
         */
        var shouldPostNotifications = true

        /**
         * Ensure notification channels are configured and ready for use...
         */
        fun configure(appContext: Context) {
            // configure can be called more than once. Creating a channel whose id already exists
            // does not reset its sound, vibration or lights, so changing those settings below only
            // affects installs where that channel id is new.
            val notificationManager = NotificationManagerCompat.from(appContext)
            // This tone and these audio attributes are shared by every channel below that plays
            // the default sound; the loud channel reuses only the attributes.
            val notifTone = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            val audioAttributes = AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_UNKNOWN)
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .build()

            // Ids such as "alerts" are the strings a notification must reference to land in a
            // channel; they are separate from the localized names shown in system settings.
            val alertChannel = NotificationChannel(
                "alerts",
                appContext.getString(R.string.alerts_received),
                NotificationManager.IMPORTANCE_HIGH
            ).also {
                it.enableLights(true)
                it.enableVibration(true)
                it.setSound(notifTone, audioAttributes)
            }
            notificationManager.createNotificationChannel(alertChannel)

            // Same settings as the alerts channel except for its sound, so choosing between the
            // loud and the default tone means choosing between these two channel ids.
            val loudAlertChannel = NotificationChannel(
                "loud tone alerts",
                appContext.getString(R.string.alerts_received_high_priority),
                NotificationManager.IMPORTANCE_HIGH
            ).also {
                it.enableLights(true)
                it.enableVibration(true)
                it.setSound(AlertNotificationHandler.buildLoudToneUri(appContext), audioAttributes)
            }
            notificationManager.createNotificationChannel(loudAlertChannel)

            val testChannel = NotificationChannel(
                "test",
                appContext.getString(R.string.test_notification),
                NotificationManager.IMPORTANCE_HIGH
            ).also {
                it.enableLights(true)
                it.enableVibration(false)
                it.setSound(notifTone, audioAttributes)
            }
            notificationManager.createNotificationChannel(testChannel)

            val tasksChannel = NotificationChannel(
                "tasks",
                appContext.getString(R.string.task_tasklist_activity_title),
                NotificationManager.IMPORTANCE_HIGH
            ).also {
                it.enableLights(true)
                it.enableVibration(true)
                it.setSound(notifTone, audioAttributes)
            }
            notificationManager.createNotificationChannel(tasksChannel)

            val chatChannel = NotificationChannel(
                "chats",
                appContext.getString(R.string.chat_title),
                NotificationManager.IMPORTANCE_HIGH
            ).also {
                it.enableLights(true)
                it.enableVibration(true)
                it.setSound(notifTone, audioAttributes)
            }
            notificationManager.createNotificationChannel(chatChannel)

            val beaconChannel = NotificationChannel(
                "location beacon prompt",
                appContext.getString(R.string.location_prompt_channel),
                NotificationManager.IMPORTANCE_HIGH
            ).also {
                it.enableLights(true)
                it.enableVibration(true)
                it.setSound(notifTone, audioAttributes)
            }
            notificationManager.createNotificationChannel(beaconChannel)

            // Low importance with sound, vibration, lights and badge all turned off keeps this
            // channel quiet; the content download and cache upload channels use the same settings.
            val backgroundLocationChannel = NotificationChannel(
                "location beacon sharing",
                appContext.getString(R.string.location_based_alerts_channel),
                NotificationManager.IMPORTANCE_LOW
            ).also {
                it.enableLights(false)
                it.enableVibration(false)
                it.setSound(null, null)
                it.setShowBadge(false)
            }
            notificationManager.createNotificationChannel(backgroundLocationChannel)

            // No sound is set here, so this channel keeps the platform's default channel sound.
            val appUpdateChannel = NotificationChannel(
                "app updates",
                appContext.getString(R.string.minimum_version_title),
                NotificationManager.IMPORTANCE_HIGH
            ).also {
                it.enableLights(true)
                it.enableVibration(true)
            }
            notificationManager.createNotificationChannel(appUpdateChannel)

            val contentDownloadChannel = NotificationChannel(
                "content download",
                appContext.getString(R.string.content_download),
                NotificationManager.IMPORTANCE_LOW
            ).also {
                it.enableLights(false)
                it.enableVibration(false)
                it.setSound(null, null)
                it.setShowBadge(false)
            }
            notificationManager.createNotificationChannel(contentDownloadChannel)

            val cacheUploadChannel = NotificationChannel(
                "cache upload",
                appContext.getString(R.string.sync_data),
                NotificationManager.IMPORTANCE_LOW
            ).also {
                it.enableLights(false)
                it.enableVibration(false)
                it.setSound(null, null)
                it.setShowBadge(false)
            }
            notificationManager.createNotificationChannel(cacheUploadChannel)

            // Unlike the cache upload channel, results use high importance and play the default
            // tone, but they still neither vibrate nor show a badge.
            val cacheUploadResultsChannel = NotificationChannel(
                "cache upload results",
                appContext.getString(R.string.sync_results),
                NotificationManager.IMPORTANCE_HIGH
            ).also {
                it.enableLights(false)
                it.enableVibration(false)
                it.setSound(notifTone, audioAttributes)
                it.setShowBadge(false)
            }
            notificationManager.createNotificationChannel(cacheUploadResultsChannel)
        }

        /**
         * Wrapper for invoking #notify function,
         * only posts when posting is enabled, the user is logged in
         * and the notification permission is granted.
         */
        fun post(context: Context, session: Session, tag: String?, id: Int, notification: Notification) {

            // determine if ok to proceed...
            if (shouldPostNotifications && session.isAuthenticated) {

                // Checked on each post rather than cached, since the user can revoke the
                // permission from system settings at any time.
                val hasNotificationPermissions =
                    ContextCompat.checkSelfPermission(
                        context,
                        Manifest.permission.POST_NOTIFICATIONS
                    ) == PackageManager.PERMISSION_GRANTED

                // do not send notification if the permission is not granted..
                if (!hasNotificationPermissions) {
                    logger.d("not posting notification: $notification (permission not granted)")
                    return
                }

                val notificationCompat = NotificationManagerCompat.from(context)
                // Posting again with the same tag and id replaces the notification already shown
                // instead of adding a new one; with a null tag, matching is by id alone.
                notificationCompat.notify(tag, id, notification)
            } else {
                logger.d("not posting notification: $notification")
                return
            }
        }

    }

    /**
     * Both overloads take a nullable notification model, which fits NotificationFactory.create
     * returning null, plus either the source intent or a Firebase RemoteMessage. What the Boolean
     * result means is left to each implementation.
     */
    abstract fun onNotification(context: Context?, notification: BaseNotification?, intent: Intent): Boolean
    abstract fun onNotification(context: Context?, notification: BaseNotification?, remoteMessage: RemoteMessage?): Boolean

}

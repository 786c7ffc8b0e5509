/*
 * Handles beacon push messages and builds the notifications for the location-sharing flow. An
 * incoming BeaconNotification is routed by two preferences: disabled beaconing only logs,
 * auto-share enqueues BeaconWorker, and otherwise a high-priority prompt is posted whose Share
 * action fires BeaconWorker's start intent. Each handled path records one analytics event.
 * BeaconWorker also calls the build, show and dismiss methods here, cancelling the prompt under
 * NOTIFICATION_ID_PROMPT and posting progress and results under NOTIFICATION_ID_SHARING.
 */
package com.lornenex.communicator.notification

import android.app.Notification
import android.content.Context
import android.content.Intent
import android.location.Location
import android.media.RingtoneManager
import android.net.Uri
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.lornenex.communicator.R
import com.lornenex.communicator.auth.Session
import com.lornenex.communicator.config.SharedPrefManager
import com.lornenex.communicator.service.analytics.AnalyticsManager
import com.lornenex.communicator.ui.beacon.BeaconPromptActivity
import com.lornenex.communicator.ui.settings.LocationAlertsSettingsActivity
import com.lornenex.core.logger.AppLogger
import com.lornenex.core.utility.toPending
import com.google.firebase.messaging.RemoteMessage

class BeaconNotificationHandler(
    session: Session,
    private val prefManager: SharedPrefManager,
    private val analytics: AnalyticsManager,
) : NotificationHandler(session) {
    /**
     * Returns false for anything but a BeaconNotification, so the message is reported as not
     * handled. A null context still counts as handled, but then nothing is shown, queued or
     * recorded.
     */
    override fun onNotification(context: Context?, notification: BaseNotification?, intent: Intent): Boolean {
        if (notification !is BeaconNotification) return false
        if (context == null) return true

        // The auto-share flag is read only when beaconing is enabled. For example, enabled=true
        // and autoShare=false shows the prompt and yields "prompt".
        val notifId = when {
            prefManager.isMobileBeaconEnabled -> {
                when {
                    prefManager.isMobileBeaconAutoShareApplied -> {
                        // User trusted, setting set to share automatically, so start the worker
                        BeaconWorker.enqueueLocationJob(context)
                        EVENT_ID_SHARE
                    }
                    else -> {
                        // User trusted, but setting set to prompt, so send notification
                        showPromptNotification(context)
                        EVENT_ID_PROMPT
                    }
                }
            }
            else -> {
                logger.d("Beacon notification received, but beaconing is disabled in app settings")
                EVENT_ID_DISABLED
            }
        }
        // Records one event per handled beacon. The sound field is "Default Tone" only on the
        // prompt path, the one path that posts a sounding notification, and "silent" for the share
        // and disabled paths.
        analytics.recordEvent(
            "Notification",
            hashMapOf(
                "notifId" to notifId,
                "notifType" to notification.notificationType.toString(),
                "notifSound" to (if (notifId == EVENT_ID_PROMPT) "Default Tone" else VALUE_SOUND_NONE),
                "message" to "Received Push Notification"
            )
        )
        return true
    }

    override fun onNotification(context: Context?, notification: BaseNotification?, remoteMessage: RemoteMessage?): Boolean {
        // A null RemoteMessage becomes an empty Intent, so the Intent overload still runs its
        // checks.
        return onNotification(context, notification, remoteMessage?.toIntent() ?: Intent())
    }

    /**
     * Tapping the body opens BeaconPromptActivity. Share fires BeaconWorker's start intent as a
     * foreground PendingIntent, and Settings opens LocationAlertsSettingsActivity.
     */
    fun buildPromptNotification(context: Context): Notification {
        val titleStr = context.getString(R.string.location_prompt_title)
        val description = context.getString(R.string.location_prompt_text)
        val alertTone = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val shareIntent = BeaconWorker.buildStartIntent(context).toPending(context, foreground = true)
        val settingsIntent = Intent(context, LocationAlertsSettingsActivity::class.java)
            .apply {
                // NEW_TASK is needed because the activity is started from a notification, outside
                // any existing activity task.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            .toPending(context)

        val contentIntent = Intent(context, BeaconPromptActivity::class.java)
            .apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            .toPending(context)

        // High priority plus the default notification tone make the prompt alert the user;
        // auto-cancel removes it once tapped.
        return NotificationCompat.Builder(context, CHANNEL_ID_PROMPT)
            .setCategory("location_sharing")
            .setSmallIcon(R.drawable.ic_stat_location)
            .setContentTitle(titleStr)
            .setContentText(description)
            .setSound(alertTone)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setStyle(
                NotificationCompat.BigTextStyle()
                    .bigText(description)
            )
            .setContentIntent(contentIntent)
            .addAction(
                0,
                context.getString(com.lornenex.core.R.string.share),
                shareIntent
            )
            .addAction(
                0,
                context.getString(R.string.settings),
                settingsIntent
            )
            .setAutoCancel(true)
            .build()
    }

    /**
     * One builder serves all sharing-channel states: preparing (message only), shared (location)
     * and failed (neither).
     */
    fun buildSharingNotification(
        context: Context,
        location: Location?,
        message: CharSequence? = null,
    ): Notification {
        val titleStr = context.getString(R.string.location_based_alerts_title)

        // Falls back from location to message to the error string. For example, latitude 51.5 and
        // longitude -0.12 give the shared text followed by "\n(51.500000, -0.120000)".
        val contentText = location?.let {
            "${context.getString(R.string.location_based_alerts_shared)}" +
                    "\n(${String.format("%.6f", location.latitude)}, ${String.format("%.6f", location.longitude)})"
        } ?: message ?: context.getString(R.string.location_based_alerts_error)

        return NotificationCompat.Builder(context, CHANNEL_ID_SHARING)
            .setCategory("location_sharing")
            .setSmallIcon(R.drawable.ic_stat_location)
            .setContentTitle(titleStr)
            .setContentText(contentText)
            // Empty intent so tapping opens nothing unless a shared location can be shown
            .setContentIntent(Intent().toPending(context))
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .setStyle(
                NotificationCompat.BigTextStyle()
                    .bigText(contentText)
            )
            .setAutoCancel(true)
            .apply {
                // Only a real location clears the default sound, vibration and lights, and may get
                // a map intent.
                location?.let {
                    setDefaults(0)

                    Intent(Intent.ACTION_VIEW, Uri.parse("geo:${it.latitude},${it.longitude}"))
                        .apply {
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        }
                        .takeIf { it.resolveActivity(context.packageManager) != null }?.let {
                            setContentIntent(it.toPending(context))
                        }
                }
            }        .build()
    }

    fun dismissNotification(context: Context, id: Int) {
        val notificationManager = NotificationManagerCompat.from(context)
        // Cancels by id with a null tag; if nothing with that id is showing, the call does
        // nothing.
        notificationManager.cancel(null, id)
    }

    fun showNotification(context: Context, notification: Notification, id: Int) {
        post(context, session, null, id, notification)
    }

    fun showPromptNotification(context: Context) {
        showNotification(context, buildPromptNotification(context), NOTIFICATION_ID_PROMPT)
    }

    companion object {
        val logger = AppLogger.get(BeaconNotificationHandler::class.java)

        const val CHANNEL_ID_PROMPT = "location beacon prompt"
        const val CHANNEL_ID_SHARING = "location beacon sharing"

        /**
         * Distinct ids let the prompt and the sharing status coexist and be cancelled separately.
         * BeaconWorker reuses the sharing id for every status update.
         */
        const val NOTIFICATION_ID_PROMPT = 16373
        const val NOTIFICATION_ID_SHARING = 16372

        private const val EVENT_ID_DISABLED = "disabled"
        private const val EVENT_ID_PROMPT = "prompt"
        private const val EVENT_ID_SHARE = "share"

        private const val VALUE_SOUND_NONE = "silent"
    }
}

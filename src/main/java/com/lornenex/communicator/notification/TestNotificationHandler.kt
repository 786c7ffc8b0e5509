/*
 * Turns TestNotification pushes into high-priority notifications on the "test" channel and records
 * an analytics event for each one. It also offers static demo notifications that cycle through
 * sample content. The RemoteMessage overload turns the message into an Intent and hands it to the
 * Intent overload. That overload filters by type, posts through postTestNotification and then
 * records analytics. The companion's shared counter is read and advanced by each
 * postDemoNotification(context, session) call, and setCounter resets it. Both builders produce the
 * same look: alert icon, theme colour, default sound, inbox style and an auto-cancelling
 * PendingIntent wrapping an empty Intent.
 */
package com.lornenex.communicator.notification

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.text.Spanned
import androidx.core.app.NotificationCompat
import com.lornenex.communicator.R
import com.lornenex.communicator.auth.Session
import com.lornenex.communicator.config.ThemeManager
import com.lornenex.communicator.service.analytics.AnalyticsManager
import com.lornenex.core.logger.AppLogger
import com.lornenex.core.utility.DataGen
import com.lornenex.core.utility.HtmlHelper
import com.lornenex.core.utility.toPending
import com.google.firebase.messaging.RemoteMessage

/**
 * Handles test notifications and posts demo notifications to the "test" channel.
 */
class TestNotificationHandler(session: Session, private val analytics: AnalyticsManager) :
    NotificationHandler(session) {

    override fun onNotification(
        context: Context?,
        notification: BaseNotification?,
        remoteMessage: RemoteMessage?
    ): Boolean {
        // A null message becomes an empty Intent, so the Intent overload still runs its type and
        // context checks.
        return onNotification(context, notification, remoteMessage?.toIntent() ?: Intent())
    }

    override fun onNotification(
        context: Context?,
        notification: BaseNotification?,
        intent: Intent
    ): Boolean {
        if (notification !is TestNotification) {
            // Wrong notification type; this handler can't deal with it.
            return false
        }
        if (context == null) {
            // Nothing can be posted without a context; treat it as handled.
            return true
        }

        logger.d("onNotification:\n$notification")
        // Viewed as AlertNotification to read id, title and message; the cast back to
        // TestNotification below reads useLoudTone.
        val payload = notification as AlertNotification

        postTestNotification(context, payload)
        // Recorded only after posting. The sound label comes from useLoudTone alone; for example,
        // true records "loud.wav" and false records "Default Tone".
        analytics.recordEvent("Notification", hashMapOf(
            "notifId" to payload.id,
            "notifType" to payload.notificationType.toString(),
            "notifSound" to if ((payload as TestNotification).useLoudTone) {
                "loud.wav"
            } else "Default Tone",
            "message" to "Received Push Notification"))

        // This notification was handled; always return true
        return true
    }

    private fun postTestNotification(context: Context, payload: AlertNotification) {
        // Each notification gets its own request code from DataGen.intId(). Under
        // FLAG_UPDATE_CURRENT, a repeated code would update the existing PendingIntent rather than
        // create a new one.
        val pi = Intent().toPending(
            context,
            PendingIntent.FLAG_UPDATE_CURRENT,
            DataGen.intId()
        )
        val notificationBuilder = NotificationCompat.Builder(context, CHANNEL_ID).apply {
            setSmallIcon(R.drawable.ic_stat_alert)
            color = ThemeManager.get(context).colorPrimaryDark
            val messageText = payload.message
            setContentTitle(payload.title)
            setContentText(messageText)
            setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
            priority = NotificationCompat.PRIORITY_HIGH
            // A single inbox line shows the full message when the notification is expanded.
            setStyle(NotificationCompat.InboxStyle().apply<NotificationCompat.InboxStyle> {
                addLine(messageText)
            })
            setContentIntent(pi)
            setAutoCancel(true)
        }
        val notification = notificationBuilder.build()
        // Posted under the payload's id with this class's logger tag.
        post(context, session, logger.tag, payload.id, notification)
    }

    companion object {
        const val CHANNEL_ID = "test"
        private var counter = 0
        /**
         * apply returns the value held before the increment: the first call returns 0 and leaves
         * 1, and the next returns 1.
         */
        fun getCounter() = counter.apply { counter++ }
        fun setCounter(value: Int) {
            counter = value
        }

        private val logger = AppLogger.get(TestNotificationHandler::class.java)

        /**
         * Call order picks the sample. Calls 0 and 1 get their own texts, calls 2 and 3 repeat the
         * same third text, and call 4 onward builds text from DataGen. After setCounter(0) the
         * cycle starts over.
         */
        fun postDemoNotification(context: Context, session: Session) {
            when (getCounter()) {
                0 -> postDemoNotification(context, session, "Test", "<b>Sub title test</b><br>This is a test")
                1 -> postDemoNotification(context, session, "Riverbend District", "<b>There was a Fire on Main St.</b><br>Jordan Sample")
                2, 3 -> postDemoNotification(context, session, "Harborview", "<b>Explosion in the Lobby, No Injuries</b><br>Fire or Explosion<br>Jordan Sample<br>Harborview Coastal Lodge")
                else -> {
                    val t = "Title: " + DataGen.lineOfWords(50)
                    DataGen.apply {
                        postDemoNotification(context, session, t, "<b>Subtitle: ${lineOfWords(100)}</b><br>Line 1: ${lineOfWords(100)}<br>Line 2: ${lineOfWords(100)}<br>Line 3: ${lineOfWords(100)}")
                    }
                }
            }
        }

        fun postDemoNotification(context: Context, session: Session, title: String, message: String) {
            val pi = Intent().toPending(
                context,
                PendingIntent.FLAG_UPDATE_CURRENT,
                DataGen.intId()
            )
            // The message is HTML, so the Spanned form makes <b> bold and turns <br> into line
            // breaks in both the content text and the inbox line.
            val text: Spanned = HtmlHelper.fromHtmlCompat(message)
            val notificationBuilder = NotificationCompat.Builder(context, CHANNEL_ID).apply {
                setSmallIcon(R.drawable.ic_stat_alert)
                color = ThemeManager.get(context).colorPrimaryDark
                setContentTitle(title)
                setContentText(text)
                setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                priority = NotificationCompat.PRIORITY_HIGH
                setStyle(NotificationCompat.InboxStyle().apply<NotificationCompat.InboxStyle> {
                    addLine(text)
                })
                setContentIntent(pi)
                setAutoCancel(true)
            }
            val notification = notificationBuilder.build()
            // Unlike postTestNotification, the id comes from DataGen.intId() and the tag argument
            // is a hash of the title and message joined with "-".
            post(context, session, AppLogger.getHashCode(title + "-" + message), DataGen.intId(), notification)
        }
    }
}

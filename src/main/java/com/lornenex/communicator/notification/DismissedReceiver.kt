/*
 * Clears a notification's pending state when the user dismisses it. dismissedIntent builds a
 * broadcast PendingIntent carrying the notification's ID and type name, which a handler attaches
 * as the notification's delete intent. On dismissal, onReceive checks the extras and action, then
 * routes by type to that handler's static dismissNotification. A shared counter gives each
 * PendingIntent a distinct request code, so intents for different notifications are not merged.
 */
package com.lornenex.communicator.notification

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.lornenex.communicator.config.AppConfig
import com.lornenex.core.logger.AppLogger
import com.lornenex.core.utility.PendingIntentFlags
import java.util.concurrent.atomic.AtomicInteger

/**
 * BroadcastReceiver for handling dismissed notifications (e.g. via swipe-to-dismiss)
 */

class DismissedReceiver: BroadcastReceiver() {

    companion object {
        private val logger = AppLogger.get(this)

        private const val NOTIFICATION_ID = "NOTIFICATION_ID"
        private const val NOTIFICATION_TYPE = "NOTIFICATION_TYPE"
        /**
         * Built from the package ID on each access, so the sender and receiver agree as long as
         * both use this getter.
         */
        private val ACTION_DISMISSED get() = "${AppConfig.getPackageId()}.PUSH_CANCEL"

        // counter for PendingIntent values
        private val pendingIntentCounter = AtomicInteger(0)

        /**
         * notificationId is the tag the handler cancels by; for chats it is the channel URL.
         */
        fun dismissedIntent(context: Context, notificationId: String, notificationType: String):
                PendingIntent {
            val intent = Intent(context, DismissedReceiver::class.java)
                .setAction(ACTION_DISMISSED)
                .putExtra(NOTIFICATION_ID, notificationId)
                .putExtra(NOTIFICATION_TYPE, notificationType)

            val flags = PendingIntentFlags.configureMutable()

            // return pending intent for intent
            return PendingIntent.getBroadcast(context.applicationContext,
                pendingIntentCounter.getAndIncrement(), intent, flags)
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        context ?: return
        intent ?: return

        // get notification ID and type, and ensure the intent matches the expected values
        val id = intent.getStringExtra(NOTIFICATION_ID) ?: return
        val type = intent.getStringExtra(NOTIFICATION_TYPE) ?: return
        // Intents missing either extra or carrying another action are ignored silently.
        if (intent.action != ACTION_DISMISSED) return

        logger.d("notification dismissed: id=$id; type=$type")

        // Types other than these two match no branch, so nothing is done.
        when (type) {
            ChatNotification::class.java.simpleName ->
                // handle canceled chat notification
                ChatNotificationHandler.dismissNotification(context, id)

            TasklistNotification::class.java.simpleName ->
                // handle canceled tasklist notification
                TasklistNotificationHandler.dismissNotification(context, id)
        }
    }
}

/*
 * A built intent carries the notification id as an extra and the action as the intent action.
 * onCreate cancels that notification, passes the action on and finishes without showing anything.
 */
package com.lornenex.communicator.ui.settings

import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.app.NotificationManagerCompat
import com.lornenex.communicator.config.AppUpdateManager
import com.lornenex.core.utility.PendingIntentFlags

/**
 * Target of the app-update notification: dismisses the notification and hands its action to
 * [AppUpdateManager].
 */
class NotificationActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // -1 marks a missing id, and then nothing is cancelled.
        val notificationId = intent.getIntExtra(EXTRA_NOTIFICATION_ID, -1)
        if (notificationId != -1) NotificationManagerCompat.from(this).cancel(notificationId)
        // Without an action, only the dismissal happens.
        intent.action?.let { AppUpdateManager.didHandleNotificationAction(it, this) }
        finish()
    }

    companion object {
        private const val EXTRA_NOTIFICATION_ID = "EXTRA_NOTIFICATION_ID"

        fun buildIntent(notificationId: Int, context: Context, action: String? = null): Intent =
            Intent(context, NotificationActivity::class.java)
                .setAction(action)
                .putExtra(EXTRA_NOTIFICATION_ID, notificationId)

        /**
         * The notification id is the request code, or 0 if absent, so notifications 5 and 7 get
         * separate PendingIntents. FLAG_UPDATE_CURRENT refreshes the extras of an existing one
         * with the same id and action.
         */
        fun toPending(intent: Intent, context: Context): PendingIntent =
            PendingIntent.getActivity(
                context,
                intent.getIntExtra(EXTRA_NOTIFICATION_ID, 0),
                intent,
                PendingIntentFlags.configureMutable(PendingIntent.FLAG_UPDATE_CURRENT)
            )
    }
}

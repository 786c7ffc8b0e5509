package com.lornenex.communicator.notification

import android.content.Context
import com.google.firebase.messaging.RemoteMessage

/**
 * Handles notifications received from Firebase Cloud Messaging
 */

class NotificationDispatcher {

    // notification handlers
    private val handlers = ArrayList<NotificationHandler>()

    // add a new handler
    fun addHandler(handler: NotificationHandler) {
        handlers += handler
    }

    /**
     * Handlers run in the order added, and the first to return true stops the loop. The result is
     * false when no handler claims the payload or none are registered.
     */
    fun onNotification(context: Context?, payload: BaseNotification?, remoteMessage: RemoteMessage?): Boolean {
        // iterate handlers until one finds a match
        var handled: Boolean
        for (handler in handlers) {
            handled = handler.onNotification(context, payload, remoteMessage)
            if (handled) return true
        }

        return false
    }
}

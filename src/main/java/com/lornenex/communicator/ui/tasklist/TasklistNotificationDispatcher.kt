/*
 * Hands a tasklist notification to the registered listeners in turn and stops at the first one
 * that reports it handled. The listeners live in a companion HashSet that every dispatcher
 * instance shares, so their order is unspecified and registering a listener twice has no extra
 * effect.
 */
package com.lornenex.communicator.ui.tasklist

import com.lornenex.communicator.notification.TasklistNotification

class TasklistNotificationDispatcher {
    interface NotificationListener {
        /**
         * Return `true` if the notification was handled to prevent others from processing it
         */
        fun onNotification(notification: TasklistNotification): Boolean
    }

    /**
     * Returns false when no listener claims the notification, including when none are registered.
     */
    fun dispatch(notification: TasklistNotification): Boolean {
        for (listener in listeners) {
            if (listener.onNotification(notification)) {
                return true
            }
        }
        return false
    }

    fun register(listener: NotificationListener) {
        listeners.add(listener)
    }

    fun unregister(listener: NotificationListener) {
        listeners.remove(listener)
    }

    companion object {
        private val listeners: HashSet<NotificationListener> = HashSet()
    }
}

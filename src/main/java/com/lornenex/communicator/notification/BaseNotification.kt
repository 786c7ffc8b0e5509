/*
 * Base class for push notification models; it holds only the type a subclass passes up.
 */
package com.lornenex.communicator.notification

open class BaseNotification(
    val notificationType: NotificationType
)

/*
 * Turns an incoming Android Intent into a typed notification model. The type is read from the
 * extras, first from the plain type key and then from the type inside a JSON custom notification
 * payload, which wins when that payload is present. create then picks a model class for the
 * resolved type and passes it the whole extras bundle. It returns null when the intent has no
 * extras or the type is not recognized.
 */
package com.lornenex.communicator.notification

import android.content.Intent
import android.os.Bundle

import com.lornenex.core.logger.AppLogger
import com.lornenex.core.utility.GsonHelper

object NotificationFactory {

    private val logger = AppLogger.get(NotificationFactory::class.java)

    const val KEY_ID = "id"
    const val KEY_CUSTOM_NOTIFICATION = "custom_notification"
    const val KEY_TASK_ID = "taskId"
    const val KEY_TASKLIST_ID = "tasklistId"
    const val KEY_TASK_ACTIVITY_ID = "taskActivityId"
    const val KEY_TASKLIST_IDS = "tasklistIds"
    const val KEY_USE_LOUD_TONE = "use_loud_tone"
    const val KEY_MESSAGE_STATE = "message_state"
    const val KEY_CHAT_DATA = "chat_data"
    const val KEY_TITLE = "title"
    const val KEY_SUBTITLE = "subtitle"
    const val KEY_MESSAGE = "message"
    const val KEY_BODY = "body"
    const val KEY_TYPE = "type"
    const val KEY_URL = "url"
    const val KEY_INCIDENT_EVENT_ID = "incidentEventId"
    const val KEY_ACTIVITY_TYPE = "activityType"

    /**
     * A non-empty custom payload always overrides the plain type, even when its own type does not
     * match. For example, a bundle with type "beacon" and a custom payload whose type is "other"
     * resolves to UNKNOWN.
     */
    private fun getNotificationType(extras: Bundle): NotificationType {

        // attempt to fetch type from generic event or alert type....
        var notificationType: NotificationType =
            NotificationType.fromString(extras.getString(KEY_TYPE))

        // use type from notification type specified, and evaluate
        // using the custom notification type if available...
        val customNotificationJson =
            extras.getString(KEY_CUSTOM_NOTIFICATION)

        // do notification type mapping if custom notification provided....
        if (!customNotificationJson.isNullOrEmpty()) {
            val customNotification =
                GsonHelper.parseJson<CustomNotification>(
                    customNotificationJson,
                    CustomNotification::class.java
                )

            // fetch notification type
            notificationType = NotificationType.fromString(customNotification.type)
        }
        return notificationType
    }

    /**
     * Callers must treat null as nothing to handle: it comes either from an intent without extras
     * or from a type that resolved to UNKNOWN.
     */
    fun create(intent: Intent): BaseNotification? {

        // pull intent extras to bundle inspect notification type...
        val extras = intent.extras ?: return null

        // get the type of notification
        val notificationType = getNotificationType(extras = extras)

        // log the notification received event...
        logger.d(
            "Notification received",
            "action" to intent.action,
            "type" to notificationType
        )

        // The when is used as an expression over the enum, so it must be exhaustive; adding a
        // NotificationType constant will not compile until a branch is added here.
        val notification: BaseNotification? = when (notificationType) {
            NotificationType.TASKLIST_CREATED,
            NotificationType.TASKLIST_ACTIVITY_CREATED,
            NotificationType.TASKLIST_COMPLETED -> TasklistNotification(
                type = notificationType,
                bundle = extras
            )
            NotificationType.ALERT_ACTIVE,
            NotificationType.ALERT_POLLING,
            NotificationType.ALERT_ACTIVE_COMPLETE -> AlertNotification(
                type = notificationType,
                bundle = extras
            )
            NotificationType.SENDBIRD_MESG -> ChatNotification(bundle = extras)
            NotificationType.TEST -> TestNotification(bundle = extras)
            NotificationType.BEACON -> BeaconNotification(bundle = extras)
            NotificationType.UNKNOWN -> null
        }

        return notification

    }
}

/*
 * Turns incoming task list push messages into tray notifications, one per task list.
 * onNotification checks the payload and posts it on the main-thread bus when the app is in the
 * foreground. The dispatcher then gets first refusal. Only if it declines does the handler build a
 * content intent, add an Item to the history in the companion's shared map and call
 * postNotification. postNotification redraws up to five recent lines under the task list id.
 * dismissNotification and clearAllPendingItems drop that history, so a list starts over with a
 * single line.
 */
package com.lornenex.communicator.notification

import android.app.Application
import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.TaskStackBuilder
import com.lornenex.communicator.R
import com.lornenex.communicator.auth.Session
import com.lornenex.communicator.otto.MainThreadBus
import com.lornenex.communicator.otto.events.TasklistNotificationEvent
import com.lornenex.communicator.service.analytics.AnalyticsManager
import com.lornenex.communicator.ui.incident.events.details.IncidentDetailsActivity
import com.lornenex.communicator.ui.tasklist.TasklistNotificationDispatcher
import com.lornenex.communicator.ui.tasklist.taskdetail.TaskDetailActivity
import com.lornenex.communicator.ui.tasklist.tasklistdetail.TasklistDetailActivity
import com.lornenex.communicator.util.Foreground
import com.lornenex.core.logger.AppLogger
import com.lornenex.core.utility.PendingIntentFlags
import com.google.firebase.messaging.RemoteMessage
import java.util.concurrent.atomic.AtomicInteger

/**
 * All instances share the companion's history map, so items build up across handler instances
 * until they are dismissed or cleared.
 */
class TasklistNotificationHandler(
    session: Session,
    application: Application,
    private val eventBus: MainThreadBus,
    private val analytics: AnalyticsManager
) : NotificationHandler(session) {

    private val appContext = application.applicationContext
    private val dispatcher = TasklistNotificationDispatcher()

    /**
     * Converts the push message to an Intent and delegates to the Intent overload; a null message,
     * or a null result from toIntent, gives false.
     */
    override fun onNotification(context: Context?, notif: BaseNotification?, remoteMessage: RemoteMessage?): Boolean {
        return onNotification(context, notif, remoteMessage?.toIntent() ?: return false)
    }

    /**
     * Returns false for payloads that are not task list notifications, for a missing tasklistId
     * and for unsupported types; returns true once the dispatcher or the tray has handled it.
     */
    override fun onNotification(context: Context?, notif: BaseNotification?, intent: Intent): Boolean {
        if (notif !is TasklistNotification) return false
        logger.d(
            "onNotification",
            "incidentEventId" to (notif.incidentEventId ?: ""),
            "tasklistIds" to (notif.tasklistIds ?: ""),
            "tasklistId" to (notif.tasklistId ?: ""),
            "taskId" to (notif.taskId ?: ""),
            "taskActivityId" to (notif.taskActivityId ?: ""),
            "activityType" to (notif.activityType ?: ""),
            "title" to (notif.title ?: ""),
            "subtitle" to (notif.subTitle ?: ""),
            "body" to (notif.body ?: "")
        )

        // The task list id is both the notification tag and the history key, so a payload without
        // one is not handled.
        val taskListId = notif.tasklistId ?: return false
        val appForeground = Foreground.get().isForeground
        // The bus event goes out before anything else is decided, so foreground screens see it
        // even when the dispatcher consumes the notification or no tray entry is built.
        if (appForeground) {
            eventBus.post(TasklistNotificationEvent(notif))
        }

        // When the dispatcher handles it, nothing is posted to the tray, added to the history or
        // sent to analytics.
        if (dispatcher.dispatch(notif)) return true

        logger.d("posting to notification tray...")
        // A null intent means createPendingIntent does not support this type; the item is then not
        // added to the history.
        val pendingIntent = createPendingIntent(appContext, notif) ?: return false
        val deleteIntent = DismissedReceiver.dismissedIntent(appContext, taskListId, notif.javaClass.simpleName)
        // The timestamp comes from elapsedRealtime, a monotonic clock, so history order does not
        // change if the wall clock is changed; it restarts at boot.
        val pendingItem = Item(
            notif.incidentEventId,
            notif.tasklistIds,
            taskListId,
            notif.taskId,
            notif.taskActivityId,
            notif.title.orEmpty(),
            notif.body.orEmpty(),
            SystemClock.elapsedRealtime()
        )
        postNotification(pendingItem, pendingIntent, deleteIntent)
        analytics.recordEvent(
            "Notification", hashMapOf(
                "notifId" to taskListId,
                "notifType" to notif.notificationType.toString(),
                "notifSound" to "Default Tone",
                "message" to "Received Push Notification"
            )
        )
        return true
    }

    /**
     * Adds the item to its list's history and rebuilds the whole notification from that history,
     * replacing the earlier one that has the same tag and id.
     */
    private fun postNotification(pending: Item, pendingIntent: PendingIntent, deleteIntent: PendingIntent) {
        // All pending items of a task list are grouped into a single notification.
        val pendingItems = pendingItemsForParentId(pending.taskListId, pending)
        // This InboxStyle shows one line per item and is used when the history holds two or more
        // items; the BigTextStyle below is used for a single item.
        val singleItemStyle = NotificationCompat.InboxStyle().apply<NotificationCompat.InboxStyle> {
            setBigContentTitle(pending.title)
        }
        val multipleStyle = NotificationCompat.BigTextStyle().apply<NotificationCompat.BigTextStyle> {
            bigText(pending.text)
            setBigContentTitle(pending.title)
        }

        // Example: seven items with MAX_MESSAGES at 5 give numNotShown 2 for the summary text.
        if (pendingItems.size > MAX_MESSAGES) {
            val numNotShown = pendingItems.size - MAX_MESSAGES
            singleItemStyle.setSummaryText(
                appContext.getString(
                    R.string.task_notifications_num_more,
                    numNotShown
                )
            )
        }

        // Add the newest MAX_MESSAGES messages, oldest of them first
        pendingItems.take(MAX_MESSAGES).asReversed().forEach { items ->
            items.text?.let {
                // take picks the five newest because the history is sorted newest first;
                // asReversed adds them oldest first, so the newest line is at the bottom.
                singleItemStyle.addLine(it)
            }
        }

        // A single item shows its own text; otherwise the collapsed view shows a count, e.g. three
        // items format the new-messages string with 3.
        val contentText =
            if (pendingItems.size == 1) {
                pendingItems.first().text
            } else {
                appContext.getString(
                    R.string.task_notifications_new_messages,
                    pendingItems.size,
                )
            }
        val notifStyle = if (pendingItems.size == 1) multipleStyle else singleItemStyle
        val notification = NotificationCompat.Builder(appContext, CHANNEL_ID).apply {
            setDefaults(Notification.DEFAULT_ALL)
            setPriority(NotificationCompat.PRIORITY_HIGH)
            setSmallIcon(R.drawable.ic_stat_tasklist)
            // The title always comes from the newest item, even when the lines come from older
            // ones.
            setContentTitle(pending.title)
            setContentText(contentText)
            setContentIntent(pendingIntent)
            setDeleteIntent(deleteIntent)
            setStyle(notifStyle)
            setAutoCancel(true)
        }.build()
        // The task list id as tag, with the shared NOTIFICATION_ID, gives each list its own slot,
        // so a new item replaces that list's notification rather than adding another.
        post(appContext, session, pending.taskListId, NOTIFICATION_ID, notification)
    }

    /**
     * The rendering reads title, text and timestamp; taskListId is the history key.
     */
    data class Item(
        val incidentEventId: String?,
        val tasklistIds: String?,
        val taskListId: String,
        val taskId: String?,
        val taskActivityId: String?,
        val title: String,
        val text: String,
        val timestamp: Long
    )

    companion object {

        /**
         * Gives each content intent its own request code, so a later PendingIntent made with
         * FLAG_UPDATE_CURRENT does not overwrite the extras of an earlier notification's intent.
         */
        private val pendingIntentCounter = AtomicInteger(0)
        private val logger = AppLogger.get(TasklistNotificationHandler::class.java)

        /** Map<taskListId, List<Item>> — one notification per task list id, contains history items for that taskList */
        private val pendingItems = hashMapOf<String, List<Item>>()

        const val CHANNEL_ID = "tasks"
        // Constant notification id -- one notification per taskList
        const val NOTIFICATION_ID = 46785
        /**
         * The most lines the expanded inbox view shows; the rest are counted in the summary text.
         */
        const val MAX_MESSAGES = 5

        /**
         * Clears the history of every task list without cancelling any posted notification.
         */
        fun clearAllPendingItems() {
            pendingItems.clear()
        }

        /**
         * Returns a copy of the list's history with newItem appended, sorted newest first, and
         * stores that copy as the new history. Example: items at 300 and 100 plus a new one at 500
         * give [500, 300, 100]. Without newItem it returns the current history, and for an unknown
         * id it stores an empty list.
         */
        fun pendingItemsForParentId(parentId: String, newItem: Item? = null): List<Item> {
            val list = ArrayList(pendingItems[parentId] ?: emptyList())
            newItem?.let { list += it }
            if (list.size > 1)
                list.sortByDescending { it.timestamp }
            return list.also { pendingItems[parentId] = it }
        }

        /** Builds the content intent of a task list notification, or null for unsupported notification types. */
        fun createPendingIntent(context: Context, notification: TasklistNotification): PendingIntent? {
            val stack = TaskStackBuilder.create(context)

            // Without an incident the stack is the task list detail behind its declared parents;
            // with one, the incident details screen comes first.
            if (notification.incidentEventId.isNullOrEmpty()) {
                stack.apply {
                    addParentStack(TasklistDetailActivity::class.java)
                    addNextIntent(TasklistDetailActivity.makeIntent(context, notification.tasklistId, null))
                }
            } else {
                stack.apply {
                    addParentStack(IncidentDetailsActivity::class.java)
                    addNextIntent(
                        IncidentDetailsActivity.Args
                            .fromEventId(notification.incidentEventId, "tasklists")
                            .intent(context)
                    )
                    val ids: String? = notification.tasklistIds
                    // The task list detail goes above the incident only when the payload names no
                    // other list, that is when tasklistIds is empty or equals tasklistId;
                    // otherwise the user lands on the incident screen.
                    if (ids.isNullOrEmpty() || ids == notification.tasklistId) {
                        addNextIntent(TasklistDetailActivity.makeIntent(context, notification.tasklistId, null))
                    }
                }
            }

            val taskListPos = pendingIntentCounter.getAndIncrement()

            val flags = PendingIntentFlags.configureMutable(PendingIntent.FLAG_UPDATE_CURRENT)
            // Any other type gives null, which makes onNotification return false.
            return when (notification.notificationType) {
                NotificationType.TASKLIST_CREATED,
                NotificationType.TASKLIST_COMPLETED ->
                    // Task list created or completed: open the stack built above.
                    stack.getPendingIntent(taskListPos, flags)
                NotificationType.TASKLIST_ACTIVITY_CREATED -> {
                    // New activity on a task: open the task detail on top of the stack.
                    val taskIntent = TaskDetailActivity.startIntent(context, notification)
                    stack.addNextIntent(taskIntent)
                    stack.getPendingIntent(taskListPos, flags)
                }
                else -> null
            }
        }

        /**
         * Cancels the tray entry with the same tag and id that postNotification passes to post,
         * then drops that list's history so the next item starts a new notification.
         */
        fun dismissNotification(context: Context, taskListId: String) {
            NotificationManagerCompat.from(context).cancel(taskListId, NOTIFICATION_ID)
            pendingItems.remove(taskListId)
        }
    }
}

/*
 * Holds the fields of a task-list push notification, built either directly or from a message
 * Bundle. spoof does the reverse: it builds an Intent with the Firebase messaging action,
 * addressed explicitly to AppFirebaseService in this app. That Intent carries extras whose keys
 * match those the Bundle constructor reads, apart from tasklistId. It also carries the type
 * serialized as a CustomNotification JSON string.
 */
package com.lornenex.communicator.notification

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.lornenex.core.utility.GsonHelper
import com.lornenex.tamarack.model.TaskActivity
import java.util.UUID

class TasklistNotification(
    type: NotificationType,
    val incidentEventId: String? = null,
    val tasklistIds: String? = null,
    val tasklistId: String? = null,
    val taskId: String? = null,
    val taskActivityId: String? = null,
    val activityType: String? = null,
    val title: String? = null,
    val subTitle: String? = null,
    val body: String? = null,
) : BaseNotification(type) {

    /**
     * Each field comes from the Bundle key of the same name, except subTitle, which reads
     * "subtitle". For tasklistIds, an incoming value of ["a","b"] is stored as a,b. Any missing
     * key leaves its field null.
     */
    constructor(type: NotificationType, bundle: Bundle) : this(
        type = type,
        incidentEventId = bundle.getString("incidentEventId"),
        tasklistIds = bundle.getString("tasklistIds")?.replace(tasklistIdsRegex, ""),
        tasklistId = bundle.getString("tasklistId"),
        taskId = bundle.getString("taskId"),
        taskActivityId = bundle.getString("taskActivityId"),
        activityType = bundle.getString("activityType"),
        title = bundle.getString("title"),
        subTitle = bundle.getString("subtitle"),
        body = bundle.getString("body"),
    )

    companion object {
        // Strips brackets and quotes so a JSON array of ids becomes a plain comma-separated list
        private val tasklistIdsRegex = Regex("""[\[\]"]""")

        // @JvmOverloads creates Java overloads for the trailing default parameters. Each call that
        // leaves an id out gets a fresh random UUID, so repeated calls do not share ids.
        @JvmOverloads
        fun spoof(
            context: Context,
            type: NotificationType = NotificationType.TASKLIST_CREATED,
            incidentEventId: String = UUID.randomUUID().toString(),
            taskListId: String = UUID.randomUUID().toString(),
            taskId: String = UUID.randomUUID().toString(),
            taskActivityId: String = UUID.randomUUID().toString(),
            activityType: TaskActivity.TypeEnum = TaskActivity.TypeEnum.COMMENT,
            title: String = "Task list: Task List Title",
            subtitle: String = "Created by: creator_of_task",
            body: String = "A task list containing 5 task(s) was assigned to you today.",
        ) : Intent {
            // The type is written both as a plain "type" extra and inside this object, which is
            // serialized to JSON under "custom_notification".
            val customNotification = CustomNotification().apply {
                this.type = type.toString()
            }
            // Setting both the package and the component makes this an explicit Intent, so it is
            // delivered only to AppFirebaseService within this app.
            return Intent("com.google.firebase.MESSAGING_EVENT")
                .setPackage(context.packageName)
                .setComponent(
                    ComponentName(
                        context.packageName,
                        AppFirebaseService::class.java.name
                    )
                )
                .putExtra("type", type.toString())
                .putExtra("incidentEventId", incidentEventId)
                .putExtra("tasklistId", taskListId)
                .putExtra("taskId", taskId)
                .putExtra("taskActivityId", taskActivityId)
                .putExtra("activityType", activityType.toString())
                .putExtra("title", title)
                .putExtra("subtitle", subtitle)
                .putExtra("body", body)
                .putExtra("custom_notification", GsonHelper.toJson(customNotification))
        }
    }
}

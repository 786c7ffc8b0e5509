/*
 * Hosts TaskDetailFragment in an authenticated screen, passing it a task id and a tasklist id,
 * plus any optional extras the launching intent carries. Callers build that intent with one of the
 * startIntent overloads. The overloads for a summary, a notification and a pending activity each
 * map their source onto the general overload. The general overload writes only the values that are
 * non-null. onCreate reads those keys back and turns each missing optional extra into null before
 * it creates the fragment.
 */
package com.lornenex.communicator.ui.tasklist.taskdetail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.lornenex.communicator.R
import com.lornenex.communicator.data.PendingTaskActivity
import com.lornenex.communicator.domain.task.isActivityAllowed
import com.lornenex.communicator.domain.task.toTask
import com.lornenex.communicator.domain.user.User
import com.lornenex.communicator.notification.TasklistNotification
import com.lornenex.communicator.ui.base.BaseAuthenticatedActivity
import com.lornenex.communicator.ui.widget.ToolbarBuilder
import com.lornenex.core.connectivity.ConnectionFragment
import com.lornenex.core.utility.toGson
import com.lornenex.tamarack.model.Task
import com.lornenex.tamarack.model.TaskSummary
import com.lornenex.tamarack.model.TasklistV21

class TaskDetailActivity : BaseAuthenticatedActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_task_detail)

        ToolbarBuilder()
            .title(R.string.task_taskdetail_title)
            .build(this)

        ConnectionFragment.Builder(R.id.coordinator_layout)
            .build(this)

        // checkNotNull throws IllegalStateException when either id extra is missing, and
        // startIntent writes a null id when its caller passes one.
        val taskId = checkNotNull(intent.getStringExtra(EXTRA_TASK_ID))
        val tasklistId = checkNotNull(intent.getStringExtra(EXTRA_TASKLIST_ID))
        // Each optional extra is tested with hasExtra first, so an absent key reaches the fragment
        // as null.
        val taskGson = if (intent.hasExtra(EXTRA_TASK)) intent.getStringExtra(EXTRA_TASK) else null
        val taskListDesc = if (intent.hasExtra(EXTRA_TASKLIST_DESC)) intent.getStringExtra(EXTRA_TASKLIST_DESC) else null
        // getBooleanExtra alone would return the default false for a missing key, which the
        // fragment could not tell apart from an explicit false.
        val activityAllowed = if (intent.hasExtra(EXTRA_ACTIVITY_ALLOWED)) intent.getBooleanExtra(EXTRA_ACTIVITY_ALLOWED, false) else null
        val excludeSkipped = if (intent.hasExtra(EXTRA_EXCLUDE_SKIPPED)) intent.getBooleanExtra(EXTRA_EXCLUDE_SKIPPED, false) else null
        val fragment = TaskDetailFragment.newInstance(taskId, tasklistId, taskGson, taskListDesc, activityAllowed, excludeSkipped)
        addFragment(R.id.contentFrame, fragment)
    }


    companion object {
        const val EXTRA_TASKLIST_ID = "tasklist_id"
        const val EXTRA_TASK_ID = "task_id"
        const val EXTRA_TASK = "task"
        const val EXTRA_TASKLIST_DESC = "taskList_description"
        const val EXTRA_ACTIVITY_ALLOWED = "activity_allowed"
        const val EXTRA_EXCLUDE_SKIPPED = "exclude_skipped"

        /**
         * The summary is converted to a Task so that it travels as JSON in EXTRA_TASK. The
         * activity-allowed and exclude-skipped flags are left unset.
         */
        fun startIntent(context: Context?, summary: TaskSummary): Intent {
            return startIntent(
                context,
                summary.tasklist?.id,
                summary.tasklist?.description,
                summary.id,
                summary.toTask(),
                null,
                null)
        }

        /**
         * The notification title is used as the tasklist description. No task object is sent, so
         * the fragment gets only the ids.
         */
        fun startIntent(context: Context?, notification: TasklistNotification): Intent {
            return startIntent(
                context,
                notification.tasklistId,
                notification.title,
                notification.taskId,
                null,
                null,
                null)
        }

        /**
         * The tasklist's id is preferred over the pending record's. activityAllowed is computed
         * only when both the user and the tasklist are known, and otherwise stays unset.
         */
        fun startIntent(context: Context?, pending: PendingTaskActivity, tasklist: TasklistV21?, user: User?) : Intent {
            return startIntent(
                context,
                tasklist?.id ?: pending.tasklistId,
                tasklist?.description,
                pending.taskId,
                null,
                if (user != null && tasklist != null) tasklist.isActivityAllowed(user) else null,
                tasklist?.excludeSkipped
                )
        }

        fun startIntent(
            context: Context?,
            tasklistId: String?,
            taskListDescription: String?,
            taskId: String?,
            task: Task?,
            activityAllowed: Boolean?,
            excludeSkipped: Boolean?): Intent {
            return Intent(context, TaskDetailActivity::class.java).apply {
                putExtra(EXTRA_TASK_ID, taskId)
                putExtra(EXTRA_TASKLIST_ID, tasklistId)
                // When a Task is given, its JSON is stored and its own id replaces the taskId
                // written above. For example, taskId "a" with task.id "b" stores "b", while a null
                // task.id keeps "a".
                task?.let {
                    putExtra(EXTRA_TASK, it.toGson())
                    putExtra(EXTRA_TASK_ID, it.id ?: taskId)
                }
                taskListDescription?.let {
                    putExtra(EXTRA_TASKLIST_DESC, taskListDescription)
                }
                // Null flags are not written at all, so onCreate's hasExtra checks read them back
                // as null rather than false.
                activityAllowed?.let {
                    putExtra(EXTRA_ACTIVITY_ALLOWED, activityAllowed)
                }
                excludeSkipped?.let {
                    putExtra(EXTRA_EXCLUDE_SKIPPED, excludeSkipped)
                }
            }
        }
    }
}

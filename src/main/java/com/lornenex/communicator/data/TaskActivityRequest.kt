/*
 * Pairs a create-activity payload with the task and tasklist it targets and turns it into a
 * PendingTaskActivity for a given person or for the session's user. The companion holds a tag
 * constant and a factory for test items.
 */
package com.lornenex.communicator.data

import com.lornenex.communicator.auth.Session
import com.lornenex.core.utility.DataGen
import com.lornenex.tamarack.model.CreateTaskActivityRequest
import com.lornenex.tamarack.model.Person
import com.lornenex.tamarack.model.TaskActivity

data class TaskActivityRequest(val tasklistId: String?, val taskId: String, val source: CreateTaskActivityRequest) {

    fun toPendingActivity(session: Session) = toPendingActivity(session.user.toPerson())


    fun toPendingActivity(person: Person?) =
        PendingTaskActivity(this, person)

    companion object {
        const val TAG_ADD_ACTIVITY: String = "addTaskActivity"

        fun testItem(
            tasklistId: String = DataGen.id(),
            taskId: String = DataGen.id(),
            type: TaskActivity.TypeEnum,
            comment: String
        ): TaskActivityRequest {
            // The request type is looked up by the string value of the activity type.
            val te = CreateTaskActivityRequest.TypeEnum.fromValue(type.value)
            return TaskActivityRequest(
                tasklistId, taskId, CreateTaskActivityRequest().comment(comment).type(te)
            )
        }
    }
}

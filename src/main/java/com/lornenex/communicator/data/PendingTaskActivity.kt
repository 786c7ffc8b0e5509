/*
 * Builds a TaskActivity from a TaskActivityRequest, stamped with the current time and the given
 * assignee, for an activity still pending; toRequest turns it back into a create request carrying
 * only type and comment.
 */
package com.lornenex.communicator.data

import com.lornenex.tamarack.model.CreateTaskActivityRequest
import com.lornenex.tamarack.model.Person
import com.lornenex.tamarack.model.TaskActivity
import org.joda.time.DateTime

/**
 * Represents a locally created [TaskActivity] that is still pending.
 */
class PendingTaskActivity(request: TaskActivityRequest, person: Person?) : TaskActivity() {
    val tasklistId = request.tasklistId
    val taskId = request.taskId

    init {
        timestamp = DateTime()
        // The enum is mapped by its string value, so a null source type leaves type null.
        type = request.source.type?.value?.let(TypeEnum::fromValue)
        comment = request.source.comment
        assignee = person

        // The id prefixes type, creation time, comment and assignee hash with PENDING_PREFIX, so
        // equal values built at the same instant share an id.
        val id = PENDING_PREFIX + "$type-$timestamp-$comment-${assignee?.hashCode()}"
        setId(id)
    }

    fun toRequest(): CreateTaskActivityRequest {
        val t = type?.value?.let(CreateTaskActivityRequest.TypeEnum::fromValue)
        return CreateTaskActivityRequest()
            .type(t)
            .comment(comment)
    }

    companion object {
        const val PENDING_PREFIX = "Pending-"
    }
}

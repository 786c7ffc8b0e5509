/*
 * Extension helpers for the tasklist model types: progress counts and percentages, role-based
 * filtering of searches, groups and users, display text and icon choices, and the merging of two
 * copies of the same tasklist or task. Progress values all build on `totalTasks`, `completedTasks`
 * and `completedPlusSkippedTasks`, and the list's `excludeSkipped` flag decides whether skipped
 * tasks count as done. The create and update request builders serialize the tasklist to JSON and
 * parse it back as the request type, then renumber task sequences and rebuild the user entries.
 * The `identifierEquals` overloads match model entries against recipient objects or other users by
 * trying several id fields in turn.
 */
package com.lornenex.communicator.domain.task

import android.content.Context
import com.lornenex.communicator.R
import com.lornenex.communicator.config.AppConfig
import com.lornenex.communicator.domain.incident.iconId
import com.lornenex.communicator.domain.recipient.ContactRecipient
import com.lornenex.communicator.domain.recipient.GroupRecipient
import com.lornenex.communicator.domain.recipient.SearchRecipient
import com.lornenex.communicator.domain.recipient.firstNameLastName
import com.lornenex.communicator.domain.user.User
import com.lornenex.core.utility.DateHelper
import com.lornenex.core.utility.GsonHelper
import com.lornenex.core.utility.getListSeparator
import com.lornenex.core.utility.isValidIntegerId
import com.lornenex.core.utility.mutableCopy
import com.lornenex.core.utility.removeDuplicates
import com.lornenex.core.utility.toGson
import com.lornenex.handweave.model.Search
import com.lornenex.tamarack.model.CreateTaskListRequestV21
import com.lornenex.tamarack.model.GroupSummary
import com.lornenex.tamarack.model.Metadata
import com.lornenex.tamarack.model.PriorityType
import com.lornenex.tamarack.model.SingleTaskListResponseV21
import com.lornenex.tamarack.model.Task
import com.lornenex.tamarack.model.TaskActivity
import com.lornenex.tamarack.model.TaskListSearch
import com.lornenex.tamarack.model.TaskSummary
import com.lornenex.tamarack.model.TasklistGroup
import com.lornenex.tamarack.model.TasklistUser
import com.lornenex.tamarack.model.TasklistUserRequest
import com.lornenex.tamarack.model.TasklistV21
import com.lornenex.tamarack.model.UpdateTaskListRequestV21
import java.util.Locale
import java.util.UUID
import kotlin.math.roundToInt
import org.joda.time.DateTime
import com.lornenex.communicator.data.ContactRequest

/**
 * Picks the activity to show for a task: for a complete task the newest COMPLETE activity, for a
 * skipped one the newest SKIP, found by scanning the reversed list. If the task is both complete
 * and skipped, complete wins. If nothing matches, it falls back to the last activity in the list,
 * and to null when there are no activities.
 */
val Task.lastActivityForDetailSummary: TaskActivity?
    get() {
        val activity: TaskActivity? = when {
            isComplete == true -> activities?.reversed()?.firstOrNull { it.type == TaskActivity.TypeEnum.COMPLETE }
            isSkipped == true -> activities?.reversed()?.firstOrNull { it.type == TaskActivity.TypeEnum.SKIP }
            else -> null
        }
        return activity ?: activities?.lastOrNull()
    }

/**
 * A null tasklist or a null task list counts as not in progress. When `excludeSkipped` is true,
 * skipped tasks count as progress, so 0 complete and 1 skipped of 3 is in progress.
 */
val TasklistV21?.isInProgress
    get() = when {
        this == null -> false
        tasks == null -> false
        excludeSkipped == true -> completedPlusSkippedTasks > 0
        else -> completedTasks > 0
    }

/**
 * A non-null but empty task list gives 0 == 0 here, so such a list counts as complete.
 */
val TasklistV21?.isComplete
    get() = when {
        this == null -> false
        this.tasks == null -> false
        this.excludeSkipped == true -> this.completedPlusSkippedTasks == this.totalTasks
        else -> this.completedTasks == this.totalTasks
    }

/**
 * A non-null empty task list also counts as not started, so an empty list is both complete and not
 * started.
 */
val TasklistV21?.isNotStarted
    get() = when {
        this == null -> false
        this.tasks == null -> false
        this.excludeSkipped == true -> this.completedPlusSkippedTasks == 0
        else -> this.completedTasks == 0
    }

/**
 * Reads the attribute written by `createRequest`; null when metadata, attributes or the key is
 * missing.
 */
fun TasklistV21.getMetadataRequestId() = metadata?.attributes?.get("requestId")

fun TasklistV21.getMetadataTemplateId() = metadata?.attributes?.get("templateId")

fun CreateTaskListRequestV21.getMetadataRequestId() = metadata?.attributes?.get("requestId")

fun CreateTaskListRequestV21.getMetadataTemplateId() = metadata?.attributes?.get("templateId")

/**
 * `assigneesList` holds names, not ids, so a single assignee with no name joins to "" and the list
 * is not ready.
 */
val TasklistV21.isReadyToActivate
    get() = !title.isNullOrEmpty() && !assigneesList.isNullOrEmpty() && !tasks.isNullOrEmpty()

/**
 * Returns a count summary, not names. Searches are keyed by `hashId`, and groups and users by
 * numeric id or else external id; entries with neither are dropped. Duplicates are removed from
 * searches and groups but not from users. The advanced-selection flag picks the three-count format
 * (searches, groups, users); otherwise only group and user counts are shown. Returns null when all
 * three are empty.
 */
fun TasklistV21.getRoleListForDisplay(role: TasklistRole, context: Context): String? {
    val searchIds = searchesForRole(role).map { it.hashId }.toMutableList()
    val groupIds = groupsForRole(role).mapNotNull { it.id?.toString() ?: it.externalId }.toMutableList()
    val userIds = usersForRole(role).mapNotNull { it.user?.id?.toString() ?: it.user?.externalId }.toMutableList()

    searchIds.removeDuplicates()
    groupIds.removeDuplicates()

    return if (searchIds.isEmpty() && groupIds.isEmpty() && userIds.isEmpty()) {
        null
    } else {
        StringBuilder().apply {
            if (AppConfig.get(context).isTasklistsAdvancedRecipientSelectionEnabled) {
                append(context.getString(R.string.alert_settings_recipients_detail, searchIds.size, groupIds.size, userIds.size))
            } else {
                append(context.getString(R.string.alert_settings_recipients_format, groupIds.size, userIds.size))
            }
        }.toString()
    }
}

/**
 * Names go in the order searches, groups, users. A missing name becomes "" and still takes a slot
 * in the joined text. Null when no entry is an assignee.
 */
val TasklistV21.assigneesList: String?
    get() {
        return ArrayList<String>().apply {
            addAll(userSearches?.filter { it.isAssignee == true }?.map { it.name ?: "" } ?: listOf())
            addAll(groups?.filter { it.isAssignee == true }?.map { it.group?.name ?: "" } ?: listOf())
            addAll(users?.filter { it.isAssignee == true }?.map { it.user?.firstNameLastName ?: "" } ?: listOf())
        }.takeIf { it.isNotEmpty() }?.joinToString(getListSeparator())
    }

/**
 * Same as `assigneesList` but keyed on the watcher flag.
 */
val TasklistV21.watchersList: String?
    get() {
        return ArrayList<String>().apply {
            addAll(userSearches?.filter { it.isWatcher == true }?.map { it.name ?: "" } ?: listOf())
            addAll(groups?.filter { it.isWatcher == true }?.map { it.group?.name ?: "" } ?: listOf())
            addAll(users?.filter { it.isWatcher == true }?.map { it.user?.firstNameLastName ?: "" } ?: listOf())
        }.takeIf { it.isNotEmpty() }?.joinToString(getListSeparator())
    }

/**
 * A null role flag counts as false, and a null search list gives an empty result.
 */
fun TasklistV21.searchesForRole(role: TasklistRole): List<TaskListSearch> {
    return userSearches?.filter {
        when (role) {
            TasklistRole.Assignee -> it.isAssignee == true
            TasklistRole.Activator -> it.isActivator == true
            TasklistRole.Manager -> it.isManager == true
            TasklistRole.Watcher -> it.isWatcher == true
        }
    } ?: emptyList()
}

/**
 * Filters on the wrapper's role flags, then unwraps the group; wrappers with a null group are
 * dropped.
 */
fun TasklistV21.groupsForRole(role: TasklistRole): List<GroupSummary> {
    return groups?.filter {
        when (role) {
            TasklistRole.Assignee -> it.isAssignee == true
            TasklistRole.Activator -> it.isActivator == true
            TasklistRole.Manager -> it.isManager == true
            TasklistRole.Watcher -> it.isWatcher == true
        }
    }?.mapNotNull { it.group } ?: emptyList()
}

fun TasklistV21.usersForRole(role: TasklistRole): List<TasklistUser> {
    return users?.filter {
        when (role) {
            TasklistRole.Assignee -> it.isAssignee == true
            TasklistRole.Activator -> it.isActivator == true
            TasklistRole.Manager -> it.isManager == true
            TasklistRole.Watcher -> it.isWatcher == true
        }
    } ?: emptyList()
}

/**
 * A null task list counts as zero tasks.
 */
val TasklistV21.totalTasks
    get() = tasks?.size ?: 0

val TasklistV21.completedTasks
    get() = tasks?.count { it.isComplete == true } ?: 0

val TasklistV21.completedPlusSkippedTasks
    get() = tasks?.count { it.isComplete == true || it.isSkipped == true } ?: 0

/**
 * Only completed tasks count here. For example, 3 complete of 4 gives 0.75, and `progressValue`
 * gives 75. With no tasks it returns 0.0 instead of dividing by zero.
 */
val TasklistV21.percent
    get() = if (totalTasks != 0) totalTasks.toDouble().let { completedTasks / it } else 0.0

val TasklistV21.progressValue
    get() = (percent * 100).roundToInt()

/**
 * Non-zero only when `excludeSkipped` is true, and then includes skipped tasks. For example, 1
 * complete and 1 skipped of 4 gives 0.5 (secondary 50) against a primary of 25.
 */
val TasklistV21.secondaryPercent
    get() = if (totalTasks != 0 && excludeSkipped == true) totalTasks.toDouble().let { completedPlusSkippedTasks / it } else 0.0

val TasklistV21.secondaryProgressValue
    get() = (secondaryPercent * 100).roundToInt()

/**
 * Formats as "done/total", e.g. "3/4", with the US locale so the digits do not depend on the
 * device locale. The numerator includes skipped tasks when `excludeSkipped` is true.
 */
val TasklistV21.completedText
    get() = String.format(Locale.US, "%1\$d/%2\$d", if (excludeSkipped == true) completedPlusSkippedTasks else completedTasks, totalTasks)

/**
 * Above 99 tasks the two numbers go on separate lines, e.g. "50/" over "120".
 */
val TasklistV21.completedTextForListItem
    get() = if (totalTasks > 99) completedTextWithLineBreak else completedText

val TasklistV21.completedTextWithLineBreak
    get() = String.format(Locale.US, "%1\$d/\n%2\$d", if (excludeSkipped == true) completedPlusSkippedTasks else completedTasks, totalTasks)

/**
 * `hasErrors` must be explicitly false, so a response with a null `hasErrors` is not a success.
 */
fun SingleTaskListResponseV21.isSuccess() = item != null && isValid == true && hasErrors == false

/**
 * Only direct user entries that are assignee or watcher with a matching id qualify; group and
 * search membership is not checked.
 */
fun TasklistV21.isActivityAllowed(user: User): Boolean {
    return users?.any { it.isAssignee == true && it.user?.id == user.id } == true || users?.any { it.isWatcher == true && it.user?.id == user.id } == true
}

/**
 * A null tasklist gives 0. An icon from the incident event takes precedence. Otherwise only
 * NON_EMERGENCY gets the operational icon; any other priority, including null, gets the emergency
 * icon.
 */
fun TasklistV21?.priorityIconId(): Int {
    if (this == null) return 0
    return this.incidentEvent?.iconId()
        ?: if (PriorityType.NON_EMERGENCY == priority) {
            R.drawable.ic_active_operational_alert_24dp
        } else {
            R.drawable.ic_incident_alert_emergency_icon_30dp
        }
}

/**
 * A null tasklist or any priority other than NON_EMERGENCY maps to the emergency color.
 */
fun TasklistV21?.priorityColorId(): Int {
    if (this == null) return R.color.alert_emergency
    return if (PriorityType.NON_EMERGENCY == priority) R.color.alert_non_emergency else R.color.alert_emergency
}

/**
 * Fills fields that are missing here from [other] and merges the task lists by task id.
 */
fun TasklistV21.mergeWith(other: TasklistV21?) {
    if (other == null) return
    // Merging only happens between copies with the same id; equal copies have nothing to add.
    if (id != other.id || this == other) return

    // The receiver's values win and `other` only fills nulls, so an explicit false such as
    // `isActive` is kept.
    externalId = externalId ?: other.externalId
    title = title ?: other.title
    description = description ?: other.description
    incidentId = incidentId ?: other.incidentId
    incidentEvent = incidentEvent ?: other.incidentEvent
    createdOn = createdOn ?: other.createdOn
    modifiedOn = modifiedOn ?: other.modifiedOn
    createdBy = createdBy ?: other.createdBy
    ownerLabel = ownerLabel ?: other.ownerLabel
    assigneeLabel = assigneeLabel ?: other.assigneeLabel
    isActive = isActive ?: other.isActive
    priority = priority ?: other.priority
    groupPath = groupPath ?: other.groupPath
    metadata = metadata ?: other.metadata
    excludeSkipped = excludeSkipped ?: other.excludeSkipped

    // The working list starts from this tasklist's tasks, or an empty list when there are none.
    val newTasks = tasks?.mutableCopy() ?: mutableListOf()
    // Tasks from `other` whose id is not already present are appended. Two tasks with null ids
    // count as the same.
    other.tasks?.forEach { otherTask ->
        if (!newTasks.any { it.id == otherTask.id }) {
            newTasks.add(otherTask)
        }
    }

    // Each task is merged with `other`'s task of the same id. Tasks that were just appended from
    // `other` meet themselves there, and `Task.mergeWith` returns early for them.
    newTasks.forEach { newTask ->
        other.tasks?.firstOrNull { it.id == newTask.id }?.let {
            newTask.mergeWith(it)
        }
    }

    // `compareValues` sorts null sequences before all numbered ones.
    if (newTasks.size > 1) {
        newTasks.sortWith { o1, o2 -> compareValues(o1.sequence, o2.sequence) }
    }

    // If both sides had no tasks, the list is left as it was instead of being set to an empty
    // list.
    if (newTasks.isNotEmpty()) {
        tasks = newTasks
    }
}

/**
 * Fills fields that are missing here from [other], merges activities by id and
 * derives the skipped and complete flags from both tasks and the merged activities.
 */
fun Task.mergeWith(other: Task?) {
    // Same guard as the tasklist merge: ids must match, and equal copies are skipped.
    if (other == null) return
    if (id != other.id || this == other) return

    externalId = externalId ?: other.externalId
    title = title ?: other.title
    description = description ?: other.description
    sequence = sequence ?: other.sequence

    // Activities are merged by id the same way tasks are merged in the tasklist merge.
    val newActivities = activities?.mutableCopy() ?: mutableListOf()
    other.activities?.forEach { otherActivity ->
        if (!newActivities.any { it.id == otherActivity.id }) {
            newActivities.add(otherActivity)
        }
    }

    if (newActivities.size > 1) {
        // Sorting by timestamp puts activities with null timestamps first and keeps the newest
        // last for `lastActivityForDetailSummary`.
        newActivities.sortBy { it.timestamp }
    }

    // The flags only ever turn on: if either side or any merged activity says so, the result is
    // true. For example, a local task with `isComplete` false gains true once the other copy
    // brings a COMPLETE activity.
    isSkipped = isSkipped == true || other.isSkipped == true || newActivities.any { it.type == TaskActivity.TypeEnum.SKIP }
    isComplete = isComplete == true || other.isComplete == true || newActivities.any { it.type == TaskActivity.TypeEnum.COMPLETE }

    // If neither side had activities, the activity list is left as it was instead of being set to
    // an empty list.
    if (newActivities.isNotEmpty()) {
        activities = newActivities
    }
}

/**
 * Mutates the receiver's metadata first: `templateId` becomes this tasklist's id and a new random
 * `requestId` is stored. Calling it twice therefore gives two different request ids, and the
 * values are carried into the request through the JSON round trip.
 */
fun TasklistV21.createRequest(): CreateTaskListRequestV21? {
    val md = metadata ?: Metadata()
    md.putAttributesItem("templateId", id)
    md.putAttributesItem("requestId", UUID.randomUUID().toString())
    metadata = md

    // Fields are copied by JSON name, so only fields the two types share carry over.
    val request = GsonHelper.tryParseJson(toGson(true), CreateTaskListRequestV21::class.java)

    // Returns null when the JSON cannot be parsed as a create request.
    request ?: return null
    // Sequences are renumbered 0, 1, 2 by list position, whatever values the tasks had.
    request.tasks.forEachIndexed { index, task ->
        task.sequence = index
    }

    // The parsed user entries are replaced by requests built from each user's id, external id and
    // the four role flags.
    request.users = ArrayList<TasklistUserRequest>().also { userRequests ->
        users?.forEach { user ->
            userRequests.add(
                TasklistUserRequest()
                    .userId(user.user?.id)
                    .externalId(user.user?.externalId)
                    .isActivator(user.isActivator)
                    .isAssignee(user.isAssignee)
                    .isManager(user.isManager)
                    .isWatcher(user.isWatcher)
            )
        }
    }

    return request
}

/**
 * Unlike `createRequest`, this neither touches the metadata nor generates a request id.
 */
fun TasklistV21.updateRequest(): UpdateTaskListRequestV21? {
    val request = GsonHelper.tryParseJson(toGson(true), UpdateTaskListRequestV21::class.java)
    request ?: return null

    request.tasks?.forEachIndexed { index, task ->
        task.sequence = index
    }

    // A missing user id is sent as 0 here, while `createRequest` passes null.
    request.users = ArrayList<TasklistUserRequest>().also { userRequests ->
        users?.forEach { user ->
            userRequests.add(
                TasklistUserRequest()
                    .userId(user.user?.id ?: 0)
                    .externalId(user.user?.externalId)
                    .isActivator(user.isActivator)
                    .isAssignee(user.isAssignee)
                    .isManager(user.isManager)
                    .isWatcher(user.isWatcher)
            )
        }
    }

    return request
}

/**
 * The string form of the model's `hashCode`, used as the search key in `getRoleListForDisplay` and
 * `identifierEquals`.
 */
val TaskListSearch.hashId
    get() = hashCode().toString()

/**
 * Matches first on `hashId`. If that differs, a recipient that is not a search never matches.
 * Otherwise both sides are converted to `Search` and their hash codes compared; if this side fails
 * to convert it counts as hash 0.
 */
fun TaskListSearch.identifierEquals(other: SearchRecipient?): Boolean {
    if (other == null) {
        return false
    }
    return if (hashId == other.hashId) {
        true
    } else if (!other.isSearch) {
        false
    } else {
        val search = other.asSearch() ?: return false
        (toSearch()?.hashCode() ?: 0) == search.hashCode()
    }
}

/**
 * JSON round trip; null when the JSON does not parse as a `Search`.
 */
fun TaskListSearch.toSearch(): Search? {
    return GsonHelper.tryParseJson(toGson(), Search::class.java)
}

fun TaskListSearch.toSearchRecipient(): SearchRecipient? {
    return SearchRecipient.fromModel(this)
}

/**
 * Matches only on the group id converted to Int against the recipient's `hkId`; a null group or id
 * never matches.
 */
fun TasklistGroup.identifierEquals(other: GroupRecipient?): Boolean {
    if (other == null || group == null) {
        return false
    }
    val groupId = group!!.id?.toInt() ?: return false
    return groupId == other.hkId
}

/**
 * Tries the checks in order: external id against `hwId`, then a numeric id that passes
 * `isValidIntegerId` against `adminId`, then credential id. The first match returns true.
 */
fun TasklistUser.identifierEquals(other: ContactRecipient?): Boolean {
    if (user == null || other == null) {
        return false
    }
    if (user!!.externalId != null && user!!.externalId == other.hwId) {
        return true
    } else if (user!!.id != null && user!!.id!!.toInt().isValidIntegerId() && other.adminId == user!!.id!!.toInt()) {
        return true
    } else if (user!!.credentialId != null && user!!.credentialId?.toInt() == other.credentialId) {
        return true
    }
    return false
}

/**
 * Uses the same three checks in the same order, comparing against another tasklist user's fields.
 */
fun TasklistUser.identifierEquals(otherUser: TasklistUser?): Boolean {
    if (user == null || otherUser?.user == null) {
        return false
    }
    val otherLocalUser = otherUser.user!!
    if (user!!.externalId != null && user!!.externalId == otherLocalUser.externalId) {
        return true
    } else if (user!!.id != null && user!!.id!!.toInt().isValidIntegerId() && otherLocalUser.id == user!!.id?.toInt()) {
        return true
    } else if (user!!.credentialId != null && user!!.credentialId?.toInt() == otherLocalUser.credentialId?.toInt()) {
        return true
    }
    return false
}

/**
 * Same selection as the `Task` version: newest matching COMPLETE or SKIP activity, else the last
 * activity.
 */
val TaskSummary.lastActivityForDetailSummary
    get() = when {
        isComplete == true -> activities?.reversed()?.firstOrNull { it.type == TaskActivity.TypeEnum.COMPLETE }
        isSkipped == true -> activities?.reversed()?.firstOrNull { it.type == TaskActivity.TypeEnum.SKIP }
        else -> null
    } ?: activities?.lastOrNull()

/**
 * JSON round trip; null when parsing fails.
 */
fun TaskSummary.toTask(): Task? {
    return GsonHelper.tryParseJson(toGson(), Task::class.java)
}

fun Search.toTasklistSearch(): TaskListSearch? {
    return GsonHelper.tryParseJson(toGson(), TaskListSearch::class.java)
}

/**
 * Activities whose id starts with "Pending-" count as pending; a null id does not.
 */
val TaskActivity.isPending
    get() = id?.startsWith("Pending-") == true

/**
 * Builds the sentence from the assignee's given and family names and the formatted time. A missing
 * timestamp is shown as the current time. Types other than complete, skip and comment give null.
 */
fun TaskActivity.summary(context: Context): String ?= when (type) {
    TaskActivity.TypeEnum.COMPLETE -> context.getString(R.string.taskactivity_completed, assignee?.name?.givenName, assignee?.name?.familyName, DateHelper.formatAbsoluteDateTime(timestamp ?: DateTime(), R.string.before_yesterday_pattern_inline, context))
    TaskActivity.TypeEnum.SKIP -> context.getString(R.string.taskactivity_skipped, assignee?.name?.givenName, assignee?.name?.familyName, DateHelper.formatAbsoluteDateTime(timestamp ?: DateTime(), R.string.before_yesterday_pattern_inline, context))
    TaskActivity.TypeEnum.COMMENT -> context.getString(R.string.taskactivity_commented, assignee?.name?.givenName, assignee?.name?.familyName, DateHelper.formatAbsoluteDateTime(timestamp ?: DateTime(), R.string.before_yesterday_pattern_inline, context))
    else -> null
}

/**
 * Same three types as `summary`, but as a label plus a medium-style date, again using the current
 * time when no timestamp is set.
 */
fun TaskActivity.syncSummary(context: Context): String ?= when (type) {
    TaskActivity.TypeEnum.COMPLETE -> "${context.getString(R.string.task_completed)}: ${DateHelper.getDisplayDate(timestamp ?: DateTime(), context, DateHelper.FormatStyle.Medium)}"
    TaskActivity.TypeEnum.SKIP -> "${context.getString(R.string.task_skipped)}: ${DateHelper.getDisplayDate(timestamp ?: DateTime(), context, DateHelper.FormatStyle.Medium)}"
    TaskActivity.TypeEnum.COMMENT -> "${context.getString(R.string.task_commented)}: ${DateHelper.getDisplayDate(timestamp ?: DateTime(), context, DateHelper.FormatStyle.Medium)}"
    else -> null
}

/**
 * A skip shows the combined completed-skipped icon when the list excludes skipped tasks. Unknown
 * types get an empty drawable.
 */
fun TaskActivity.iconId(excludeSkipped: Boolean? = null) = when (type) {
    TaskActivity.TypeEnum.COMPLETE -> R.drawable.ic_task_completed
    TaskActivity.TypeEnum.SKIP -> if (excludeSkipped == true) R.drawable.ic_task_completed_skipped else R.drawable.ic_task_skipped
    TaskActivity.TypeEnum.COMMENT -> R.drawable.ic_task_comment
    else -> R.drawable.empty_drawable
}

/**
 * A null or whitespace-only query matches every task. Otherwise the query is trimmed and matched
 * as a case-insensitive substring of the title; a null title never matches.
 */
fun Task.matchesSearchFilter(search: String?) =
    when (val trimmed = search?.trim()) {
        null, "" -> true
        else -> title?.contains(other = trimmed, ignoreCase = true) == true
    }

/**
 * A task that is both complete and skipped counts only as Complete. `All` falls to the else branch
 * and matches every task.
 */
fun Task.matchesStatusFilter(status: TaskExtendedStatus) =
    when (status) {
        TaskExtendedStatus.Complete -> isComplete == true
        TaskExtendedStatus.Open -> isComplete != true && isSkipped != true
        TaskExtendedStatus.Skipped -> isComplete != true && isSkipped == true
        else -> true
    }

/** Convenience methods to fetch users and groups lists for different task roles. */
object TaskExtensions {
    /** Helper to get contact request object for the current task role. */
    fun contactOptions(role: TasklistRole? = null): ContactRequest {
        // Each role maps to its permission names, and Activator needs one of two. A null role asks
        // for all four role permissions, combined with the option "Any".
        return ContactRequest(
            useHandweave = false,
            useAdmins = true,
            permissions = when (role) {
                TasklistRole.Assignee -> listOf("TasklistsAssigned")
                TasklistRole.Watcher -> listOf("TasklistsWatcher")
                TasklistRole.Manager -> listOf("TasklistsManager")
                TasklistRole.Activator -> listOf("TasklistsActivateTemplate", "TasklistsManageCreate")
                else -> listOf("TasklistsManager", "TasklistsActivateTemplate", "TasklistsAssigned", "TasklistsWatcher")
            },
            permissionsOption = "Any",
            includePermissions = true
        )
    }
}

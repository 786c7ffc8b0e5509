/*
 * Holds one TasklistV21 while the user fills in a form to activate it, and sends it to the server
 * at the end. onCreate must run first, because it loads the tasklist and flags from intent extras
 * and the lateinit tasklist is read by every other method. After that, fetchTemplateDetails and
 * fetchIncidentDetails may fill in the tasklist from data sources, and onActivityResult merges
 * results from the incident, recipient and task screens. activate then sends the request and
 * handleResponse reports the outcome. The UI is told to redraw through dataUpdated and shows the
 * spinner through isBusyLive, and the result comes through activateComplete or a retry event.
 */
package com.lornenex.communicator.ui.tasklist.activation

import android.app.Activity
import android.app.Application
import android.content.Intent

import androidx.lifecycle.MutableLiveData

import com.lornenex.communicator.R
import com.lornenex.communicator.data.IncidentsV1DataSource
import com.lornenex.communicator.data.IncidentsV2DataSource
import com.lornenex.communicator.data.RecipientsDataSource
import com.lornenex.communicator.data.TasklistsDataSource
import com.lornenex.communicator.domain.alert.getPriority
import com.lornenex.communicator.domain.incident.toIncidentEventJson
import com.lornenex.communicator.domain.task.TasklistRole
import com.lornenex.communicator.domain.task.TasklistRole.Activator
import com.lornenex.communicator.domain.task.TasklistRole.Assignee
import com.lornenex.communicator.domain.task.TasklistRole.Manager
import com.lornenex.communicator.domain.task.TasklistRole.Watcher
import com.lornenex.communicator.domain.task.createRequest
import com.lornenex.communicator.domain.task.assigneesList
import com.lornenex.communicator.domain.task.identifierEquals
import com.lornenex.communicator.domain.task.isReadyToActivate
import com.lornenex.communicator.domain.task.isSuccess
import com.lornenex.communicator.security.PolicyManager
import com.lornenex.communicator.service.analytics.AnalyticsManager
import com.lornenex.communicator.ui.alert.create.CreateAlertViewModel
import com.lornenex.communicator.util.AppViewModel
import com.lornenex.core.livedata.Event
import com.lornenex.core.logger.AppLogger
import com.lornenex.core.utility.GsonHelper
import com.lornenex.core.utility.RetryInfo
import com.lornenex.core.utility.RxScheduler
import com.lornenex.tamarack.model.CreateTaskListRequestV21
import com.lornenex.tamarack.model.IncidentEvent
import com.lornenex.tamarack.model.IncidentSettings
import com.lornenex.tamarack.model.PriorityType
import com.lornenex.tamarack.model.SingleTaskListResponseV21
import com.lornenex.tamarack.model.Task
import com.lornenex.tamarack.model.TasklistGroup
import com.lornenex.tamarack.model.TasklistUser
import com.lornenex.tamarack.model.TasklistV21

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

class TasklistFormViewModel(application: Application,
                            scheduler: RxScheduler,
                            analytics: AnalyticsManager,
                            val dataSource: TasklistsDataSource,
                            val recipientsData: RecipientsDataSource,
                            val incidentsV1Data: IncidentsV1DataSource,
                            val incidentsV2Data: IncidentsV2DataSource,
                            val policy: PolicyManager
) : AppViewModel(application, scheduler, analytics) {


    /**
     * Assigned in onCreate and replaced wholesale in fetchTemplateDetails; reading it before
     * onCreate throws UninitializedPropertyAccessException.
     */
    lateinit var tasklist: TasklistV21

    /**
     * The v1 incident is kept only here, while the v2 event below lives on the tasklist itself, so
     * only the v2 event travels inside the activation request.
     */
    var incidentV1: IncidentSettings? = null
    /**
     * Reads and writes go straight to tasklist.incidentEvent, so this also needs onCreate to have
     * run.
     */
    var incidentV2: IncidentEvent?
        get() = tasklist.incidentEvent
        set(value) {
            tasklist.incidentEvent = value
        }

    /**
     * Comes from the "is_shallow" extra; true means the passed tasklist may lack its tasks, so
     * fetchTemplateDetails loads the full template and then clears the flag.
     */
    val isShallow = AtomicBoolean(false)
    val isUpdate = AtomicBoolean(false)

    /**
     * Counts incident fetches still in flight, so the busy flag is cleared only when the last one
     * ends: two fetches take it to 2, the first finishing leaves 1 and still busy, and the second
     * brings it to 0 and posts false.
     */
    val busyCounter = AtomicInteger(0)

    /**
     * Set to true after each change to the tasklist so the screen redraws it.
     */
    val dataUpdated = MutableLiveData<Boolean>()
    val activateComplete = MutableLiveData<Boolean>()

    /**
     * compareAndSet makes a second activate call a no-op while a request is pending; doFinally
     * resets it so the retry listener can send again.
     */
    val activateInProgress = AtomicBoolean(false)

    /**
     * If createRequest returns null, nothing is sent and the busy state is not shown; both success
     * and error go to handleResponse.
     */
    fun activate() {
        val request = createRequest() ?: return
        if (activateInProgress.compareAndSet(false, true)) {
            disposables.add(
                dataSource.activateSingle(request)
                    .compose(scheduler.singleIo())
                    .doOnSubscribe { isBusyLive.setValue(true) }
                    .doFinally { activateInProgress.set(false) }
                    .subscribe({ handleResponse(it, null) }, { handleResponse(null, it) })
            )
        }
    }

    fun checkIsBusy() {
        // postValue is used because it can be called from any thread.
        if (busyCounter.get() == 0) isBusyLive.postValue(false)
    }

    /**
     * Drops both incident versions and resets priority to EMERGENCY, so a newly picked incident
     * starts from that default unless it brings its own priority.
     */
    fun clearIncident() {
        incidentV1 = null
        incidentV2 = null
        tasklist.incidentId = null
        tasklist.incidentEvent = null
        tasklist.priority = PriorityType.EMERGENCY
    }

    fun createRequest(): CreateTaskListRequestV21? = tasklist.createRequest()

    /**
     * Policy decides which incident link survives: with "incident-v2" the v1 id is dropped,
     * otherwise the v2 event is. So at most one of the two fetches below runs.
     */
    fun fetchIncidentDetails() {

        // Only the incident version allowed by policy is kept
        if (policy.hasPermission("incident-v2")) tasklist.incidentId = null
        else tasklist.incidentEvent = null

        val incidentId = tasklist.incidentId
        // isNullOrEmpty skips both a missing id and an empty one.
        if (!incidentId.isNullOrEmpty()) {
            disposables.add(
                incidentsV1Data
                    .getIncident(incidentId)
                    .compose(scheduler.singleIo())
                    .doOnSubscribe { busyCounter.getAndIncrement(); isBusyLive.value = true }
                    .doFinally { busyCounter.getAndDecrement(); checkIsBusy() }
                    .subscribe(
                        {
                            incidentV1 = it
                            // The incident's priority wins only when it has one; otherwise the
                            // tasklist keeps its own.
                            tasklist.priority = incidentV1?.priority ?: tasklist.priority
                            dataUpdated.value = true
                        },
                        { logger.w("fetchIncidentDetails failed", it) }
                    )
            )
        }

        val eventId = tasklist.incidentEvent?.id
        if (!eventId.isNullOrEmpty()) {
            disposables.add(
                incidentsV2Data
                    .fetchEventDetails(eventId)
                    .compose(scheduler.singleIo())
                    .doOnSubscribe { busyCounter.getAndIncrement(); isBusyLive.value = true }
                    .doFinally { busyCounter.getAndDecrement(); checkIsBusy() }
                    .subscribe(
                        { details ->
                            details.toIncidentEventJson(true)?.let { json ->
                                incidentV2 = GsonHelper.tryParseJson(json, IncidentEvent::class.java)
                                // Only reached when the details convert to JSON; if that
                                // conversion yields null, nothing changes and no redraw is
                                // signalled.
                                tasklist.priority = incidentV2?.getPriority() ?: tasklist.priority
                                dataUpdated.value = true
                            }
                        },
                        { logger.w("fetchIncidentDetails failed", it) }
                    )
            )
        }
    }

    fun fetchTemplateDetails() {
        // Runs only for a shallow tasklist that has no tasks yet and has an id to look up.
        if (!tasklist.tasks.isNullOrEmpty() || isShallow.get().not()) return
        val id = tasklist.id ?: return

        disposables.add(
            dataSource.getTemplate(id)
                .compose(scheduler.singleIo())
                .doOnSubscribe { isBusyLive.value = true }
                .doFinally { isBusyLive.value = false }
                .subscribe(
                    {
                        // The server template replaces the whole tasklist object, including any
                        // local edits made before the response arrives.
                        tasklist = it
                        isShallow.set(false)

                        dataUpdated.setValue(true)
                    },
                    { logger.w("fetchTemplateDetails failed", it) }
                )
        )

    }

    /**
     * Delegates to isReadyToActivate on the tasklist.
     */
    val isFormComplete: Boolean get() = tasklist.isReadyToActivate

    /**
     * Success means a non-null response that passes isSuccess. Any other case, including a failed
     * response with a null error, clears busy, records the error with the tasklist title and posts
     * a retry event whose listener calls activate again.
     */
    fun handleResponse(response: SingleTaskListResponseV21?, error: Throwable?) {

        if (response != null && response.isSuccess()) {
            // Busy is left on here; only the failure path clears it.
            activateComplete.setValue(true)
            return
        }

        isBusyLive.setValue(false)

        analytics.recordError(logger.tag, "Error activating tasklist: ${tasklist.title}", error)

        retryLive.setValue(Event(RetryInfo(
            R.string.activation_failed,
            null,
            true,
            listener = this::activate
        )))
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Cancelled or failed picker results change nothing and do not trigger a redraw.
        if (resultCode != Activity.RESULT_OK) return

        when (requestCode) {
            CreateAlertViewModel.REQUEST_SELECT_INCIDENT_V1 -> processIncidentV1(data)
            CreateAlertViewModel.REQUEST_SELECT_INCIDENT_V2 -> processIncidentV2(data)
            // Both recipient roles read the list key from the same "recipient_list" extra; only
            // the role differs.
            TasklistFormActivity.REQUEST_ASSIGNEES -> processRecipients(data?.getStringExtra("recipient_list"), Assignee)
            TasklistFormActivity.REQUEST_WATCHERS -> processRecipients(data?.getStringExtra("recipient_list"), Watcher)
            TasklistFormActivity.REQUEST_TASK -> processTask(data)
        }

        // Fires for every OK result, including unknown request codes; the incident paths have
        // already set it once themselves.
        dataUpdated.setValue(true)
    }

    /**
     * Returns this so the call can be chained where the view model is obtained.
     */
    fun onCreate(activity: Activity) : TasklistFormViewModel {
        isShallow.set(activity.intent.getBooleanExtra("is_shallow", false))
        isUpdate.set(activity.intent.getBooleanExtra("is_update", false))

        // A missing or unparseable "tasklist" extra falls back to an empty TasklistV21.
        tasklist = activity.intent.getStringExtra("tasklist")
            ?.let { GsonHelper.tryParseJson(it, TasklistV21::class.java) } ?: TasklistV21()
        // incidentV2 reads the parsed tasklist's incidentEvent, so an event carried in the JSON
        // sets the starting priority.
        tasklist.priority = incidentV2?.getPriority() ?: tasklist.priority

        return this
    }

    /**
     * Merges the picker's group selections for a single role in three steps. It clears the role on
     * groups no longer selected, sets it on selected ones (adding new entries) and drops entries
     * left with no role. Other roles are untouched: a group that is both assignee and watcher and
     * is deselected as assignee stays as a watcher only.
     */
    fun processGroups(listKey: String?, role: TasklistRole) {
        val key = listKey ?: return
        // An unknown key or missing group selection leaves the groups as they are.
        val selections = recipientsData.getRecipientList(key)?.selectedGroups ?: return

        // Collect a temp list of current groups that might need to be deleted
        val groups = tasklist.groups?.toMutableList() ?: mutableListOf()

        // Snapshot taken before the edits, compared at the end to see whether the assignees
        // changed.
        val assignees = tasklist.assigneesList

        // Clear the role on entries that are no longer selected
        groups.forEach {
            when (role) {
                Activator -> if (it.isActivator == true && selections.none { sel -> it.identifierEquals(sel) }) it.isActivator = false
                Assignee -> if (it.isAssignee == true && selections.none { sel -> it.identifierEquals(sel) }) it.isAssignee = false
                Manager -> if (it.isManager == true && selections.none { sel -> it.identifierEquals(sel) }) it.isManager = false
                Watcher -> if (it.isWatcher == true && selections.none { sel -> it.identifierEquals(sel) }) it.isWatcher = false
            }
        }

        selections.forEach { recipient ->
            val existing = groups.find { it.identifierEquals(recipient) } ?: TasklistGroup().group(recipient.toGroupSummary()).also { groups += it }
            when (role) {
                Activator -> existing.isActivator = true
                Assignee -> existing.isAssignee = true
                Manager -> existing.isManager = true
                Watcher -> existing.isWatcher = true
            }
        }

        // Remove any with no roles
        groups.removeAll { it.isActivator != true && it.isAssignee != true && it.isManager != true && it.isWatcher != true }

        // Empty groups are stored as an empty list rather than null.
        tasklist.groups = groups

        // Remove auto label if assignees changed
        if (tasklist.assigneesList != assignees) tasklist.assigneeLabel = null
    }

    fun processIncidentV1(data: Intent?) {
        clearIncident()

        data?.getStringExtra("INCIDENT")?.let {
            incidentV1 = GsonHelper.tryParseJson(it, IncidentSettings::class.java)
            tasklist.priority = incidentV1?.priority ?: tasklist.priority
            tasklist.incidentId = incidentV1?.id ?: tasklist.incidentId
        }

        dataUpdated.setValue(true)
    }

    fun processIncidentV2(data: Intent?) {
        clearIncident()

        data?.getStringExtra("INCIDENT_EVENT")?.let {
            incidentV2 = GsonHelper.tryParseJson(it, IncidentEvent::class.java)
            tasklist.priority = incidentV2?.getPriority() ?: tasklist.priority
        }

        dataUpdated.setValue(true)
    }

    /**
     * Each of the three merges returns early on its own if its kind of selection is missing, so
     * groups, searches and users are updated separately.
     */
    fun processRecipients(listKey: String?, role: TasklistRole) {
        val key = listKey ?: return

        processGroups(key, role)
        processSearches(key, role)
        processUsers(key, role)
    }

    /**
     * Applies the same three-step role merge as processGroups to the tasklist's userSearches,
     * adding new entries through asTasklistSearch.
     */
    fun processSearches(listKey: String?, role: TasklistRole) {
        val key = listKey ?: return
        val selections = recipientsData.getRecipientList(key)?.selectedSearches ?: return

        // Collect a temp list of current searches that might need to be deleted
        val searches = tasklist.userSearches?.toMutableList() ?: mutableListOf()
        val assignees = tasklist.assigneesList

        // Clear the role on entries that are no longer selected
        searches.forEach {
            when (role) {
                Activator -> if (it.isActivator == true && selections.none { sel -> it.identifierEquals(sel) }) it.isActivator = false
                Assignee -> if (it.isAssignee == true && selections.none { sel -> it.identifierEquals(sel) }) it.isAssignee = false
                Manager -> if (it.isManager == true && selections.none { sel -> it.identifierEquals(sel) }) it.isManager = false
                Watcher -> if (it.isWatcher == true && selections.none { sel -> it.identifierEquals(sel) }) it.isWatcher = false
            }
        }

        // Saved searches are matched by identifierEquals like groups and users.
        selections.forEach { recipient ->
            val existing = searches.find { it.identifierEquals(recipient) }
                ?: recipient.asTasklistSearch().also { searches += it }
            when (role) {
                Activator -> existing?.isActivator = true
                Assignee -> existing?.isAssignee = true
                Manager -> existing?.isManager = true
                Watcher -> existing?.isWatcher = true
            }
        }

        // Remove any with no roles
        searches.removeAll { it.isActivator != true && it.isAssignee != true && it.isManager != true && it.isWatcher != true }

        // The merged list replaces userSearches, and the assignee snapshot is then compared as in
        // processGroups.
        tasklist.userSearches = searches

        // Remove auto label if assignees changed
        if (tasklist.assigneesList != assignees) tasklist.assigneeLabel = null
    }

    /**
     * The "index" extra selects the operation. A missing index (-1) appends the task, and an index
     * of 0 or more replaces the task at that position. If no task came back, the entry at that
     * index is removed. For example, with [A,B,C], index 1 and task D give [A,D,C], and index 1
     * with no task gives [A,C].
     */
    fun processTask(data: Intent?) {
        data ?: return

        val index = data.getIntExtra("index", -1)
        val task = data.getStringExtra("task")?.let { GsonHelper.tryParseJson(it, Task::class.java) }

        val tasks = tasklist.tasks?.toMutableList() ?: mutableListOf()

        if (index < 0) {
            // With no index and no parseable task, nothing is added, but a redraw is still
            // signalled.
            task?.let { tasks += it }
        } else {
            tasks.removeAt(index)
            task?.let { tasks.add(index, it) }
        }

        tasklist.tasks = tasks

        dataUpdated.setValue(true)
    }

    /**
     * Applies the same three-step role merge to individual contacts, which are turned into
     * TasklistUser entries through toPerson.
     */
    fun processUsers(listKey: String?, role: TasklistRole) {
        val key = listKey ?: return
        val selections = recipientsData.getRecipientList(key)?.selectedContacts ?: return

        // Collect a temp list of current users that might need to be deleted
        val users = tasklist.users?.toMutableList() ?: mutableListOf()

        val assignees = tasklist.assigneesList

        // Clear the role on entries that are no longer selected
        users.forEach {
            when (role) {
                Activator -> if (it.isActivator == true && selections.none { sel -> it.identifierEquals(sel) }) it.isActivator = false
                Assignee -> if (it.isAssignee == true && selections.none { sel -> it.identifierEquals(sel) }) it.isAssignee = false
                Manager -> if (it.isManager == true && selections.none { sel -> it.identifierEquals(sel) }) it.isManager = false
                Watcher -> if (it.isWatcher == true && selections.none { sel -> it.identifierEquals(sel) }) it.isWatcher = false
            }
        }

        selections.forEach { recipient ->
            val existing = users.find { it.identifierEquals(recipient) }
                ?: TasklistUser().user(recipient.toPerson()).also { users += it }
            when (role) {
                Activator -> existing.isActivator = true
                Assignee -> existing.isAssignee = true
                Manager -> existing.isManager = true
                Watcher -> existing.isWatcher = true
            }
        }

        // Remove any with no roles
        users.removeAll { it.isActivator != true && it.isAssignee != true && it.isManager != true && it.isWatcher != true }

        // The merged list replaces users before the assignee snapshot is compared.
        tasklist.users = users

        // Remove auto label if assignees changed
        if (tasklist.assigneesList != assignees) tasklist.assigneeLabel = null
    }

    companion object {
        private val logger = AppLogger.get(this)
    }

}

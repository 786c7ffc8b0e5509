/*
 * Loads the details of one incident event and turns them into label/value rows for a list, and
 * launches follow-up screens from a menu. The caller first stores the event id with onCreate, then
 * calls fetchEventDetails, which publishes the result to detailsLive. processItems reads
 * detailsLive and builds rows through the RxScheduler. processEventSummary and
 * processIncidentSettings build shorter row lists at once from other models. All three builders
 * replace listItemsLive, and forSummaryOnly makes each of them leave out the name row. Menu
 * actions are checked against PolicyManager before an activity is started with the loaded details
 * as extras.
 */
package com.lornenex.communicator.ui.incident.events.details

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.SystemClock
import androidx.lifecycle.MutableLiveData
import com.lornenex.boxwood.model.IncidentEventDetailsViewModel
import com.lornenex.boxwood.model.IncidentEventSummary
import com.lornenex.communicator.R
import com.lornenex.communicator.data.IncidentsV2DataSource
import com.lornenex.communicator.domain.incident.getPriorityForDisplay
import com.lornenex.communicator.domain.incident.isValid
import com.lornenex.communicator.domain.incident.toFacilitiesJson
import com.lornenex.communicator.domain.incident.toIncidentEventJson
import com.lornenex.communicator.domain.incident.toValueString
import com.lornenex.communicator.security.PolicyAction
import com.lornenex.communicator.security.PolicyManager
import com.lornenex.communicator.security.policies.ChatPolicy
import com.lornenex.communicator.security.policies.TasklistPolicy
import com.lornenex.communicator.service.analytics.AnalyticsManager
import com.lornenex.communicator.ui.alert.create.CreateAlertActivity
import com.lornenex.communicator.ui.chat.ChatSharedActivity
import com.lornenex.communicator.ui.core.PagedListItem
import com.lornenex.communicator.ui.tasklist.activation.TasklistActivationActivity
import com.lornenex.communicator.util.AppViewModel
import com.lornenex.core.livedata.Event
import com.lornenex.core.logger.AppLogger
import com.lornenex.core.utility.DateHelper
import com.lornenex.core.utility.ExecutorsHelper
import com.lornenex.core.utility.RetryInfo
import com.lornenex.core.utility.RxScheduler
import com.lornenex.core.utility.ToastHelper
import com.lornenex.core.utility.getListSeparator
import com.lornenex.core.utility.isHttpForbidden
import com.lornenex.core.utility.isHttpNotFound
import com.lornenex.tamarack.model.AlertType
import com.lornenex.tamarack.model.IncidentSettings
import io.reactivex.Single
import io.reactivex.SingleEmitter
import java.util.concurrent.atomic.AtomicBoolean

/**
 * dataSource supplies the event details; policy answers every permission check used by the menu
 * methods.
 */
class IncidentDetailsViewModel(
    application: Application,
    scheduler: RxScheduler,
    analytics: AnalyticsManager,
    private val dataSource: IncidentsV2DataSource,
    private val policy: PolicyManager
) : AppViewModel(application, scheduler, analytics) {

    companion object {
        private val logger = AppLogger.get(this)
    }

    /**
     * Holds the last fetched details; processItems and onAddActivity do nothing useful while it is
     * null.
     */
    val detailsLive = MutableLiveData<IncidentEventDetailsViewModel>()
    /**
     * Each builder replaces the whole list, so whichever of processItems, processEventSummary or
     * processIncidentSettings writes last decides what is shown.
     */
    val listItemsLive = MutableLiveData<List<PagedListItem<DetailsItem>>>()
    /**
     * Set only for HTTP forbidden or not-found errors; every other fetch error goes to retryLive
     * instead.
     */
    val detailsFailed = MutableLiveData<Throwable>()

    /**
     * Null until onCreate is called; while null, fetchEventDetails returns without fetching.
     */
    private var eventId: String? = null
    /**
     * True while a fetch is running; compareAndSet in fetchEventDetails sets it and doFinally
     * clears it, so there is at most one fetch at a time.
     */
    private val detailsInProgress = AtomicBoolean(false)
    var forSummaryOnly: Boolean = false

    private fun notifyBusy(tag: String) {
        val busy = detailsInProgress.get()
        // LiveData allows setValue only on the main thread, so other threads must use postValue.
        if (ExecutorsHelper.isMainThread()) {
            isBusyLive.value = busy
        } else {
            isBusyLive.postValue(busy)
        }
    }

    /**
     * Does nothing if no details have been loaded yet. The Single is stored in disposables so that
     * the work can be disposed with the ViewModel.
     */
    fun processItems() {
        detailsLive.value?.let { details ->
            val observable = Single.create<List<PagedListItem<DetailsItem>>> { emit -> buildItems(details, emit) }
            disposables.add(
                observable
                    .compose(scheduler.singleIo())
                    .subscribe(
                        {
                            listItemsLive.value = it
                        },
                        {
                            // Errors are only logged, and listItemsLive keeps its previous rows.
                            logger.w("processItems error", it)
                        })
            )
        }
    }

    /**
     * Rows come in a fixed order: name, category, type, status, severity, creator, creation date,
     * facilities, location, then metadata tags. Most rows are added only when their value is
     * non-empty.
     */
    private fun buildItems(details: IncidentEventDetailsViewModel, emit: SingleEmitter<List<PagedListItem<DetailsItem>>>) {
        // The start time is used only for the elapsed-time debug log below.
        val ts = SystemClock.elapsedRealtime()
        val result = ArrayList<PagedListItem<DetailsItem>>()

        if (!forSummaryOnly) {
            val item = DetailsItem(getString(R.string.incident_name), details.name)
            result.add(PagedListItem(item))
        }

        if (!details.incidentCategory?.name.isNullOrEmpty()) {
            val item = DetailsItem(getString(R.string.incident_category), details.incidentCategory?.name)
            result.add(PagedListItem(item))
        }

        if (!details.incidentType?.name.isNullOrEmpty()) {
            val item = DetailsItem(getString(R.string.incident_type), details.incidentType?.name)
            result.add(PagedListItem(item))
        }

        if (!details.incidentEventStatusSummary?.name.isNullOrEmpty()) {
            val item = DetailsItem(getString(R.string.status), details.incidentEventStatusSummary?.name)
            result.add(PagedListItem(item))
        }

        if (!details.severityLevel?.name.isNullOrEmpty()) {
            // The severity row also carries the level's colorCode as a third argument.
            val item = DetailsItem(
                getString(R.string.severity),
                details.severityLevel?.name,
                details.severityLevel?.colorCode
            )
            result.add(PagedListItem(item))
        }

        if (!details.reporter.isNullOrEmpty()) {
            val item = DetailsItem(getString(R.string.created_by), details.reporter)
            result.add(PagedListItem(item))
        }

        // A date is formatted only when both created and its dateTimeUtc are present; otherwise
        // dateCreated is null and no row is added.
        val dateCreated = details.created?.dateTimeUtc?.let {
            DateHelper.formatLongDateTime(it)
        }

        if (!dateCreated.isNullOrEmpty()) {
            val item = DetailsItem(getString(R.string.date_created), dateCreated)
            result.add(PagedListItem(item))
        }

        // Facility names are joined with the list separator, so names A and B become A, then the
        // separator, then B. An empty facility list adds no row.
        details.facilities?.let {
            val facilities = it.map { facility -> facility.name }
            if (facilities.isNotEmpty()) {
                val facilitiesText = facilities.joinToString(getListSeparator())
                val item = DetailsItem(getString(R.string.facilities), facilitiesText)
                result.add(PagedListItem(item))
            }
        }

        // A location row appears only when the custom location passes isValid.
        details.customLocation?.let {
            if (it.isValid()) {
                val item = DetailsItem(getString(R.string.location), it.toValueString())
                result.add(PagedListItem(item))
            }
        }

        // Each display tag's value is the row label, and the tag's key looks up its values in
        // metadata.tags. If that key has no entry, the row is still added with a null value.
        details.metadata?.let {
            it.displayTags?.forEach { tag ->
                val tags = details.metadata?.tags?.get(tag.key)?.joinToString(getListSeparator())
                val item = DetailsItem(tag.value, tags)
                result.add(PagedListItem(item))
            }
        }

        val time = SystemClock.elapsedRealtime() - ts
        logger.d("processItems: size=${result.size} elapsed=${time}ms")
        // Single.create turns an exception thrown above into onError, which is the only way
        // processItems reaches its error handler.
        emit.onSuccess(result)
    }

    /**
     * Runs on the calling thread and uses setValue, so it must be called on the main thread. A
     * null summary leaves the current rows unchanged. Unlike buildItems, it always adds category
     * and type rows even when their names are null. It adds the creator row when the value is
     * non-null, even if it is empty, and it has no status, severity or tag rows.
     */
    fun processEventSummary(summary: IncidentEventSummary?) {
        if (summary == null) return

        val result = ArrayList<PagedListItem<DetailsItem>>()
        if (!forSummaryOnly) {
            val item = DetailsItem(getString(R.string.incident_name), summary.name)
            result.add(PagedListItem(item))
        }

        run {
            val item = DetailsItem(getString(R.string.incident_category), summary.incidentCategory?.name)
            result.add(PagedListItem(item))
        }

        run {
            val item = DetailsItem(getString(R.string.incident_type), summary.incidentType?.name)
            result.add(PagedListItem(item))
        }

        summary.reporter?.let {
            val item = DetailsItem(getString(R.string.created_by), it)
            result.add(PagedListItem(item))
        }

        val dateCreated = summary.dateCreated?.timestamp?.let {
            DateHelper.formatLongDateTime(it)
        }

        // Only null is checked here, not empty text.
        if (dateCreated != null) {
            val item = DetailsItem(getString(R.string.date_created), dateCreated)
            result.add(PagedListItem(item))
        }

        summary.facilities?.let {
            val facilities = it.map { facility -> facility.name }
            if (facilities.isNotEmpty()) {
                val facilitiesText = facilities.joinToString(getListSeparator())
                val item = DetailsItem(getString(R.string.facilities), facilitiesText)
                result.add(PagedListItem(item))
            }
        }

        summary.customLocation?.let {
            if (it.isValid()) {
                val item = DetailsItem(getString(R.string.location), it.toValueString())
                result.add(PagedListItem(item))
            }
        }

        listItemsLive.value = result
    }

    /**
     * Builds at most three rows: name, priority and type. Priority and type are always added, and
     * type may be null. A null settings leaves the list unchanged.
     */
    fun processIncidentSettings(settings: IncidentSettings?) {
        if (settings == null) return

        val result = ArrayList<PagedListItem<DetailsItem>>()

        if (!forSummaryOnly) {
            val item = DetailsItem(getString(R.string.incident_name), settings.name)
            result.add(PagedListItem(item))
        }

        run {
            val priority = settings.getPriorityForDisplay()
            val item = DetailsItem(getString(R.string.priority), priority)
            result.add(PagedListItem(item))
        }

        run {
            val item = DetailsItem(getString(R.string.incident_type), settings.type?.value)
            result.add(PagedListItem(item))
        }

        listItemsLive.value = result
    }

    fun fetchEventDetails() {
        val eventId = eventId ?: return

        // Limit fetching of details for an incident to 1 instance only
        if (!detailsInProgress.compareAndSet(false, true)) {
            return
        }

        logger.d("fetchEventDetails: $eventId")

        // doOnSubscribe runs after the flag is set, so it reports busy. doFinally runs after
        // success, error or disposal, so busy is always cleared.
        disposables.add(
            dataSource
                .fetchEventDetails(eventId)
                .compose(scheduler.singleIo())
                .doOnSubscribe { notifyBusy("fetchEventDetails-subscribe") }
                .doFinally {
                    // The flag must be cleared before notifyBusy reads it, or isBusyLive would
                    // stay true.
                    detailsInProgress.set(false)
                    notifyBusy("fetchEventDetails-terminate")
                }
                .subscribe(
                    { details ->
                        notifyBusy("fetchEventDetails-success")
                        // Setting detailsLive does not build rows by itself; processItems reads
                        // this value when it is called.
                        detailsLive.value = details
                    },
                    { error ->
                        logger.w("fetchEventDetails error", error)

                        // Use regular flow if forbidden or not found
                        if (error.isHttpForbidden() || error.isHttpNotFound()) {
                            detailsFailed.value = error
                        } else {
                            // The retry listener calls fetchEventDetails again. By then doFinally
                            // has cleared the flag, so the new fetch is not blocked.
                            retryLive.value = Event(
                                RetryInfo(
                                    messageResId = R.string.failed_incident_data,
                                    message = null,
                                    fallbackToToast = true,
                                    listener = { fetchEventDetails() }
                                ))
                        }
                    })
        )
    }

    /**
     * Alerts and polls are checked by permission key, and tasklists and chat by policy resource
     * with any action. Any other menu id is not permitted.
     */
    fun isActivityPermitted(menuItemId: Int): Boolean {
        return when (menuItemId) {
            R.id.menu_send_alert -> {
                policy.hasPermission("quick-alert.create")
            }

            R.id.menu_create_poll -> {
                policy.hasPermission("poll.create")
            }

            R.id.menu_activate_tasklists -> {
                policy.isPermitted(TasklistPolicy.TEMPLATES, PolicyAction.ANY)
            }

            R.id.menu_create_chat -> {
                policy.isPermitted(ChatPolicy.RESOURCE_CHAT, PolicyAction.ANY)
            }

            else -> false
        }
    }

    /**
     * True if sending an alert, creating a poll or activating tasklists is permitted; chat
     * permission is not part of this check.
     */
    fun isAddActivityPermitted(): Boolean {
        return isActivityPermitted(R.id.menu_send_alert) ||
                isActivityPermitted(R.id.menu_create_poll) ||
                isActivityPermitted(R.id.menu_activate_tasklists)
    }

    /**
     * Always returns true, so the menu event counts as handled even when the activity or the
     * details are null and nothing is started.
     */
    fun onAddActivity(activity: Activity?, menuItemId: Int): Boolean {
        if (activity == null) return true
        val details = detailsLive.value ?: return true

        if (isActivityPermitted(menuItemId)) {
            // The alert, poll and tasklist screens receive the event and its facilities as JSON
            // extras; the chat screen gets only the event id and name.
            if (menuItemId == R.id.menu_send_alert) {
                val intent = Intent(activity, CreateAlertActivity::class.java)
                    .putExtra("ALERT_TYPE", AlertType.DEFAULT.value)
                    .putExtra("INCIDENT_EVENT", details.toIncidentEventJson())
                    .putExtra("FACILITY_SELECTION", details.toFacilitiesJson())
                activity.startActivity(intent)
            } else if (menuItemId == R.id.menu_create_poll) {
                val intent = Intent(activity, CreateAlertActivity::class.java)
                    .putExtra("ALERT_TYPE", AlertType.POLL.value)
                    .putExtra("INCIDENT_EVENT", details.toIncidentEventJson())
                    .putExtra("FACILITY_SELECTION", details.toFacilitiesJson())
                activity.startActivity(intent)
            } else if (menuItemId == R.id.menu_activate_tasklists) {
                val intent = Intent(activity, TasklistActivationActivity::class.java)
                    .putExtra("INCIDENT_EVENT", details.toIncidentEventJson())
                    .putExtra("FACILITY_SELECTION", details.toFacilitiesJson())
                activity.startActivity(intent)
            } else if (menuItemId == R.id.menu_create_chat) {
                val intent = ChatSharedActivity.Args(true)
                    .intent(activity)
                    .putExtra("INCIDENT_EVENT_ID", details.id)
                    .putExtra("CHAT_NAME", details.name)
                activity.startActivity(intent)
            }
        } else {
            // A menu id outside the four known ones also ends up here, because isActivityPermitted
            // returns false for it, and the user sees the permission-denied toast.
            ToastHelper.showToast(activity, R.string.permission_denied)
        }
        return true
    }

    /**
     * Only stores the id and does not start a fetch. Returning this lets the call be chained, for
     * example onCreate(id).fetchEventDetails().
     */
    fun onCreate(eventId: String?): IncidentDetailsViewModel {
        this.eventId = eventId
        return this
    }
}

/*
 * Loads task list templates for an incident event and its facilities, keeps them sorted in
 * LiveData, and sends the selected ones that are not yet activated as one bulk activation request.
 * onCreate reads the incident and facilities from the intent, and fetchTasklistTemplates uses
 * them, so onCreate must run first. Each loaded page marks all its templates selected. The
 * selected and activated maps, keyed by template id, are the shared state that selectedTasklists
 * reads to decide what activateSelected still sends. processResponses writes results back into
 * activated and posts them for each id and overall.
 */
package com.lornenex.communicator.ui.tasklist.activation

import android.app.Activity
import android.app.Application
import android.content.Intent

import androidx.lifecycle.MutableLiveData

import com.lornenex.communicator.R
import com.lornenex.communicator.config.AppConfig
import com.lornenex.communicator.data.TasklistsDataSource
import com.lornenex.communicator.domain.map.FacilitySelectionModel
import com.lornenex.communicator.domain.task.createRequest
import com.lornenex.communicator.domain.task.getMetadataTemplateId
import com.lornenex.communicator.domain.task.isReadyToActivate
import com.lornenex.communicator.domain.task.isSuccess
import com.lornenex.communicator.security.PolicyManager
import com.lornenex.communicator.service.analytics.AnalyticsManager
import com.lornenex.communicator.util.AppViewModel
import com.lornenex.core.livedata.Event
import com.lornenex.core.logger.AppLogger
import com.lornenex.core.utility.GsonHelper
import com.lornenex.core.utility.RetryInfo
import com.lornenex.core.utility.RxScheduler
import com.lornenex.tamarack.model.CreateTaskListBulkRequestV21
import com.lornenex.tamarack.model.CreateTaskListRequestV21
import com.lornenex.tamarack.model.Facility
import com.lornenex.tamarack.model.IncidentEvent
import com.lornenex.tamarack.model.SingleTaskListResponseV21
import com.lornenex.tamarack.model.TasklistV21

import java.util.concurrent.atomic.AtomicBoolean

class TasklistActivationViewModel(
    application: Application,
    scheduler: RxScheduler,
    analytics: AnalyticsManager,
    val dataSource: TasklistsDataSource,
    val policy: PolicyManager
): AppViewModel(application, scheduler, analytics) {

    companion object {
        private const val TASKLISTS_MODIFY_ON_ACTIVATION: String = "hickory.TasklistsModifyOnActivation"
        private val logger = AppLogger[this]

        // ability to randomly choose templates to fail activation (debug builds only)
        private var mock_fail = false
        // templates picked to fail activation when mocking failures
        private val failme = hashSetOf<String?>()

        /**
         * True only when mock_fail is set and the build is a debug build.
         */
        private val MOCK_FAIL: Boolean get() = mock_fail && AppConfig.isDebug()
    }

    /**
     * Sorts by title in ascending order, with titles before null titles and two nulls equal; "B",
     * null, "A" sorts to "A", "B", null.
     */
    class TemplateComparator: Comparator<TasklistV21> {
        override fun compare(left: TasklistV21?, right: TasklistV21?): Int {
            return when {
                left?.title != null -> {
                    if (right?.title != null) {
                        left.title!!.compareTo(right.title!!)
                    } else -1
                }
                else -> if (right?.title != null) 1 else 0
            }
        }
    }

    val blockingBusy = MutableLiveData<Boolean>()
    val templatesLive = MutableLiveData<List<TasklistV21>?>()
    val activateSingleComplete = MutableLiveData<String?>()
    val activateAllComplete = MutableLiveData<Boolean?>()

    /**
     * False while no list has loaded (value null); true only for a loaded list that is empty.
     */
    val isEmpty: Boolean get() = templatesLive.value?.size == 0

    /**
     * True only when at least one selected, unactivated template exists and all of them are ready
     * to activate.
     */
    val isFormComplete: Boolean get() {
        val list = selectedTasklists()
        // The accumulator stays false after the first unready item, so a list of ready, unready,
        // ready gives false.
        return list.isNotEmpty() && list.fold(true) { readyAcc, item ->
            if (readyAcc) {
                item.isReadyToActivate
            } else {
                false
            }
        }
    }

    /**
     * Needs both an incident event and the modify permission.
     */
    fun canModifyTemplates(): Boolean =
        incidentEvent != null && policy.hasPermission(TASKLISTS_MODIFY_ON_ACTIVATION)

    var incidentEvent: IncidentEvent? = null
    var facilities: List<Facility>? = null

    /**
     * Stops a second bulk request from starting while one is in flight; it is released in
     * doFinally on success or error.
     */
    val activateInProgress = AtomicBoolean(false)
    /**
     * Lets shouldAutoActivate return true at most once per ViewModel.
     */
    val canAutoActivate = AtomicBoolean(true)

    /**
     * true means activation succeeded, false means it failed, and no entry means it has not been
     * tried.
     */
    val activated = hashMapOf<String?, Boolean>()
    val selected = hashMapOf<String?, Boolean>()

    /**
     * Set by processUpdated and cleared whenever a fetched page arrives.
     */
    var updated = false

    fun fetchTasklistTemplates() {
        // only the first page replaces the current list, later pages are appended
        var clear = true
        disposables.add(dataSource.getTemplates(incidentEvent, facilities)
            .compose(scheduler.observableIo())
            .doOnSubscribe { isBusyLive.value = true }
            .doFinally { isBusyLive.value = false }
            .subscribe({ response ->
                selectAllTasklists(response.items)
                // The first emission replaces the list and later emissions append, because clear
                // is captured and flipped here.
                processTasklists(response.items, clear)
                clear = false
                updated = false
            }) {
                analytics.recordError(logger.tag, "fetchTasklistTemplates error", it)
                // Retry reruns the whole fetch, so it starts again from a replacing first page.
                retryLive.value = Event(RetryInfo(R.string.fetch_templates_error, ::fetchTasklistTemplates))
            }
        )
    }

    /**
     * compareAndSet runs first and uses up the flag, so a call that fails on the incident or form
     * check still blocks later auto-activation.
     */
    fun shouldAutoActivate() = canAutoActivate.compareAndSet(true, false) && incidentEvent != null && isFormComplete

    /**
     * activate all templates that have been selected and are not yet activated
     */
    fun activateSelected() {
        val selected = selectedTasklists().filter {
            activated[it.id ?: "unknown"] != true
        }
        if (selected.isEmpty()) {
            return
        } else if (!activateInProgress.compareAndSet(false, true)) {
            return
        }

        // populate bulk request
        val requests = selected.mapNotNull { it.createRequest() }
        val bulk = CreateTaskListBulkRequestV21().requests(requests)

        disposables.add(dataSource.activateBulk(bulk)
            .compose(scheduler.singleIo())

            .doOnSubscribe { blockingBusy.postValue(true) }
            .doFinally {
                blockingBusy.postValue(false)
                activateInProgress.set(false)
            }

            .subscribe({ responses ->
                val (success, errors) = processResponses(requests, responses)

                // activation complete
                logger.d("activation complete: success=$success")
                // Posted before the retry prompt, whether the result is success or not.
                activateAllComplete.postValue(success)

                if (!success) {
                    // Joins the server messages with "; " after the generic text, or uses only the
                    // generic text when no message came back.
                    val errorMessage = if (errors.isNotEmpty()) {
                        "${getString(R.string.activation_failed)}: ${errors.joinToString("; ")}"
                    } else {
                        getString(R.string.activation_failed)
                    }
                    // The retry calls activateSelected again, which resends only templates not yet
                    // marked true in activated.
                    retryLive.postValue(Event(RetryInfo(R.string.activation_failed, errorMessage, true, listener = ::activateSelected)))
                }

            }, {
                // With null responses every request counts as failed, so each id is marked false
                // and posted to the UI.
                processResponses(requests, null)

                analytics.recordError(logger.tag, "activateSelectedBulk error", it)
                retryLive.setValue(Event(RetryInfo(R.string.activation_failed, ::activateSelected)))
            })
        )
    }

    /**
     * walk through the bulk request / response and deliver updates to the views
     *
     * we process by request object, and not by response, since a response could
     * possibly not exist (especially in the error case) - a request without a
     * successful response counts as failed
     */
    fun processResponses(
        requests: List<CreateTaskListRequestV21>,
        responses: List<SingleTaskListResponseV21>?
    ): Pair<Boolean, List<String>> {
        var overall = true
        val errors = mutableListOf<String>()

        // Results are matched by metadata template id. With requests A and B and a successful
        // response only for A, A becomes true, B becomes false and overall is false.
        requests.forEach { req ->
            val id = req.getMetadataTemplateId() ?: "unknown"
            val resp = responses?.find {
                it.item?.getMetadataTemplateId() == id
            }

            when {
                resp?.isSuccess() == true -> activated[id] = true

                else -> {
                    // Prefers the status message, then the first validation failure; if both are
                    // null, nothing is added to errors.
                    val errorMessage =
                        resp?.status?.errorMessage ?: resp?.status?.validationFailures?.firstOrNull()?.errorMessage
                    activated[id] = false
                    errorMessage?.let { errors.add(it) }
                    analytics.recordError(logger.tag, "activateSelectedBulk error",
                        RuntimeException(errorMessage ?: "unknown error"))

                    logger.w("failed to activate template: $id: ${resp?.status?.errorCode} ${errorMessage}")
                    overall = false
                }
            }

            // post update to UI
            activateSingleComplete.postValue(id)
        }

        return Pair(overall, errors)
    }

    /**
     * Appends to the current list, or starts empty when clear is set, then re-sorts everything
     * before publishing.
     */
    fun processTasklists(items: List<TasklistV21>, clear: Boolean = false) {
        val list = when {
            clear -> mutableListOf()
            else -> templatesLive.value?.toMutableList() ?: mutableListOf()
        }
        list.addAll(items)
        list.sortWith(TemplateComparator())
        templatesLive.value = list
    }

    fun processUpdated(data: Intent?) {
        // template updated
        data?.getStringExtra("tasklist")?.let { json ->
            GsonHelper.tryParseJson(json, TasklistV21::class.java)?.let { tasklist ->

                val list = templatesLive.value?.toMutableList() ?: mutableListOf()
                // Only a template already in the list can be replaced, matched by id.
                val index = list.indexOfFirst {
                    it.id == tasklist.id
                }

                if (index == -1) {
                    logger.w("existing tasklist not found: ${tasklist.title}")
                    // just eat it
                    return
                }

                list[index] = tasklist
                // Passes the whole edited list with clear set, so it replaces the old list rather
                // than adding to it, and titles are re-sorted.
                processTasklists(list, true)

                updated = true
            }
        }
    }

    fun toggleTasklistSelected(id: String) {
        // An id with no entry counts as unselected, so its first toggle selects it.
        val sel = selected[id] ?: false
        selected[id] = !sel

        // an unselected template drops its failed activation state
        if (selected[id] == false && activated[id] == false) {
            activated.remove(id)
        }
    }

    fun selectAllTasklists(items: List<TasklistV21>) {
        items.forEach {
            selected[it.id ?: "unknown"] = true
        }
        if (MOCK_FAIL) {
            // Picks one random id from every id ever selected, not just this page.
            failme.add(selected.keys.random())
        }
    }

    /**
     * Gives an empty list while no templates are loaded.
     */
    fun selectedTasklists() = templatesLive.value?.filter {
        selected[it.id] == true &&
        activated[it.id] != true
    } ?: listOf()

    fun onCreate(activity: Activity): TasklistActivationViewModel {
        // A missing or unparsable extra leaves the field null; it returns this so the call can be
        // chained.
        incidentEvent = activity.intent.getStringExtra("INCIDENT_EVENT")?.let { json ->
            GsonHelper.tryParseJson(json, IncidentEvent::class.java)
        }
        facilities = activity.intent.getStringExtra("FACILITY_SELECTION")?.let {
            GsonHelper.tryParseJson(it, FacilitySelectionModel::class.java)?.toTamarack()
        }
        return this
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Cancelled or failed results are ignored; only the tasklist update request is handled.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        when (requestCode) {
            TasklistActivationActivity.REQUEST_UPDATE_TASKLIST -> {
                processUpdated(data)
            }
        }
    }

}

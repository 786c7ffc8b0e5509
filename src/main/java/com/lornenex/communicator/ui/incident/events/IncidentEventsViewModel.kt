/*
 * Loads incident event summaries page by page from the data source and exposes them as LiveData:
 * the accumulated raw events, and the same events wrapped as list items with a trailing loading
 * row while more pages remain. fetchMore, queryIncidentEvents and the retry listener all go
 * through fetchIncidentEvents, and lastEventsResponse decides whether another page exists. View
 * and create permissions come from checkPermissions or from a forbidden response, and they gate
 * onReportNew. The instance registers on the Otto bus when built and unregisters in onCleared.
 * Received alerts, and returning from the create-alert screen, emit refreshLive events for the
 * view.
 */
package com.lornenex.communicator.ui.incident.events

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.SystemClock
import androidx.lifecycle.MutableLiveData
import com.lornenex.boxwood.model.IncidentEventSummary
import com.lornenex.communicator.R
import com.lornenex.communicator.data.IncidentsV2DataSource
import com.lornenex.communicator.domain.incident.UserPermissions
import com.lornenex.communicator.otto.events.AlertReceivedNotificationEvent
import com.lornenex.communicator.security.PolicyManager
import com.lornenex.communicator.service.analytics.AnalyticsManager
import com.lornenex.communicator.ui.alert.create.CreateAlertActivity
import com.lornenex.communicator.ui.core.ItemType
import com.lornenex.communicator.ui.core.LoadingModel
import com.lornenex.communicator.ui.core.PagedListItem
import com.lornenex.communicator.util.AppViewModel
import com.lornenex.core.livedata.Event
import com.lornenex.core.logger.AppLogger
import com.lornenex.core.utility.ExecutorsHelper
import com.lornenex.core.utility.PagedListResponse
import com.lornenex.core.utility.RetryInfo
import com.lornenex.core.utility.RxScheduler
import com.lornenex.core.utility.ToastHelper
import com.lornenex.core.utility.isHttpForbidden
import com.lornenex.tamarack.model.AlertType
import com.squareup.otto.Bus
import com.squareup.otto.Subscribe
import io.reactivex.disposables.Disposable

class IncidentEventsViewModel(
    application: Application,
    scheduler: RxScheduler,
    analytics: AnalyticsManager,
    private val dataSource: IncidentsV2DataSource,
    private val policy: PolicyManager,
    private val bus: Bus
) : AppViewModel(application, scheduler, analytics) {

    /**
     * Most recent page response, or null before any successful fetch; while null, hasMore reports
     * true and fetchMore asks for page 1.
     */
    private var lastEventsResponse: PagedListResponse<IncidentEventSummary>? = null
    private var refreshOnResume = false
    private var lastFetch: Disposable? = null
    /**
     * Key of the last fetch started, combining page and query, so a repeated request for the same
     * later page is dropped.
     */
    private var lastOperation: String? = null
    var searchQuery: String? = null

    /**
     * Events accumulated across all loaded pages; later pages are merged onto this list.
     */
    val eventItemsLive = MutableLiveData<List<IncidentEventSummary>>()
    val eventListItemsLive = MutableLiveData<List<PagedListItem<IncidentEventSummary>>>()
    val eventNotPermittedLive = MutableLiveData<Boolean>()
    val reportNotPermittedLive = MutableLiveData<Boolean>()
    val refreshLive = MutableLiveData<Event<*>>()

    companion object {
        private val logger = AppLogger.get(this)
    }

    init {
        bus.register(this)
    }

    fun checkPermissions(force: Boolean) {
        logger.d("checkPermissions")
        disposables.add(dataSource
            .getEventsPermissions(force)
            .compose(scheduler.singleIo())
            .subscribe({ permissions ->
                eventNotPermittedLive.value = !UserPermissions.checkViewPermission(permissions)
                reportNotPermittedLive.value = !UserPermissions.checkCreatePermission(permissions)
            }, { throwable ->
                logger.w("checkPermissions error", throwable)
            }))
    }

    fun fetchIncidentEvents(page: Int = 1) {
        val isFirstLoad = page == 1
        // For example, page 2 with query "fire" gives "fetchIncidentEvents-2-fire", and the same
        // page with another query gives a different key.
        val operation = "fetchIncidentEvents-$page-$searchQuery"
        // Page 1 always proceeds, so refreshes and new searches fetch again even when the key is
        // unchanged.
        if (operation == lastOperation && !isFirstLoad) {
            return
        }
        lastOperation = operation
        refreshOnResume = false
        // Cancels the fetch still in flight, so an older page or query cannot publish results over
        // a newer one.
        lastFetch?.dispose()

        logger.d(operation)
        lastFetch = dataSource
            .fetchEvents(page, searchQuery)
            .map { response ->
                lastEventsResponse = response
                var items = response.items
                logger.d("fetchIncidentEvents map: page=$page size=${items.size}")

                // Later pages are appended to the events already loaded
                if (!isFirstLoad) {
                    // For example, loading page 3 with 20 items after 40 events yields 60 events.
                    val merged = (eventItemsLive.value ?: emptyList()).toMutableList()
                    merged.addAll(items)
                    items = merged
                }

                eventNotPermittedLive.postValue(false)
                eventItemsLive.postValue(items)

                // processItems calls hasMore, which reads lastEventsResponse, so the assignment at
                // the top of this block must happen first.
                processItems(items)
            }
            .compose(scheduler.singleIo())
            .doOnSubscribe { notifyBusy("fetchIncidentEvents-subscribe", true) }
            .doFinally { notifyBusy("fetchIncidentEvents-terminate", false) }
            .subscribe({ processedItems ->
                eventListItemsLive.value = processedItems
            }, { throwable ->
                logger.w("fetchIncidentEvents error", throwable)
                // A failed page may be requested again, so it is not kept as the last operation.
                lastOperation = null
                // A forbidden response marks events as not permitted; any other error offers a
                // retry of the same page.
                if (throwable.isHttpForbidden()) {
                    eventNotPermittedLive.value = true
                } else {
                    retryLive.value = Event(RetryInfo(R.string.failed_active_events, null, true, listener = { fetchIncidentEvents(page) }))
                }
            })
            .also { disposables.add(it) }
    }

    @Subscribe
    fun onAlertReceivedNotification(event: AlertReceivedNotificationEvent) {
        // The alert id is carried in the refresh event, and the observer decides how to reload.
        refreshLive.postValue(Event(event.alertId))
    }

    fun onActivityResume() {
        if (refreshOnResume) {
            // refreshOnResume is set only by onReportNew, so this fires once after returning from
            // the create-alert screen; the flag is cleared whether or not it fired.
            refreshLive.postValue(Event(0))
        }
        refreshOnResume = false
    }

    private fun processItems(rawItems: List<IncidentEventSummary>): List<PagedListItem<IncidentEventSummary>> {
        val tick = SystemClock.elapsedRealtime()
        val items = rawItems.map { PagedListItem(it) }.toMutableList()
        if (hasMore()) {
            // A placeholder row whose type is the LOADING ordinal, appended last so the list can
            // show more is coming.
            items.add(PagedListItem(LoadingModel(ItemType.LOADING.ordinal)))
        }
        logger.d("processItems: size=${rawItems.size} elapsed=${SystemClock.elapsedRealtime() - tick}ms")
        return items
    }

    fun fetchMore() {
        if (!hasMore()) {
            return
        }

        // The fallback of 0 makes the next request page 1 when nothing has been loaded yet.
        val page = lastEventsResponse?.page ?: 0
        fetchIncidentEvents(page + 1)
    }

    fun hasMore(): Boolean {
        val lastEvents = lastEventsResponse ?: return true

        // For example, page 3 of pageCount 3 gives false, which stops fetchMore and drops the
        // loading row.
        return lastEvents.page < lastEvents.pageCount
    }

    fun onReportNew(activity: Activity?) {
        if (activity == null) {
            return
        }

        // Both flags are still null before checkPermissions answers, and null counts as permitted,
        // so only the policy check can refuse.
        if (isReportNewPermitted) {
            refreshOnResume = true
            val intent = Intent(activity, CreateAlertActivity::class.java)
            intent.putExtra("ALERT_TYPE", AlertType.DEFAULT.value)
            intent.putExtra("EXTRA_STARTED_BY", "REPORT_INCIDENT")
            activity.startActivity(intent)
        } else {
            ToastHelper.showToast(activity, R.string.permission_denied)
        }
    }

    fun queryIncidentEvents(query: String? = null) {
        // A query of only spaces trims to empty and becomes null, so it is treated the same as no
        // query.
        val cleanQuery = query?.trim()
        val queryString = if (cleanQuery.isNullOrEmpty()) {
            null
        } else {
            cleanQuery
        }

        // Only a changed query reloads, and it restarts from page 1 so results are not merged with
        // the old query's events.
        if (searchQuery != queryString) {
            searchQuery = queryString
            fetchIncidentEvents(page = 1)
        }
    }

    private fun notifyBusy(caller: String, busy: Boolean) {
        logger.d("notifyBusy $caller $busy}")
        // LiveData setValue works only on the main thread, so postValue is used from any other
        // thread.
        if (ExecutorsHelper.isMainThread()) {
            isBusyLive.value = busy
        } else {
            isBusyLive.postValue(busy)
        }
    }

    val isReportNewPermitted: Boolean
        get() = (reportNotPermittedLive.value != true) && (eventNotPermittedLive.value != true) && policy.hasPermission("quick-alert.create")

    override fun onCleared() {
        super.onCleared()
        // Balances the register call in init, so the bus stops delivering alerts to a cleared
        // ViewModel.
        bus.unregister(this)
    }
}

/*
 * Backs an incident selection screen: it loads incident types, pages through events filtered by
 * the query text and classification taken from an attached filter view model, and checks view and
 * create permissions. Each events page passes through mapEventsPage, which adds it to the pages
 * already loaded in eventItemsLive and builds list items for eventListItemsLive. Three atomic
 * flags stop a second fetch of the same kind while one is running, and together they drive one
 * busy indicator. Call onCreate before fetching; until then the query and classification are both
 * null.
 */
package com.lornenex.communicator.ui.incident.selection

import android.app.Application
import android.os.SystemClock
import androidx.lifecycle.MutableLiveData
import com.lornenex.boxwood.model.EventClassification
import com.lornenex.boxwood.model.IncidentEventSummary
import com.lornenex.boxwood.model.IncidentTypeViewModel
import com.lornenex.communicator.R
import com.lornenex.communicator.data.IncidentsV2DataSource
import com.lornenex.communicator.domain.incident.UserPermissions
import com.lornenex.communicator.domain.incident.getLocalizedValue
import com.lornenex.communicator.security.PolicyManager
import com.lornenex.communicator.service.analytics.AnalyticsManager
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
import com.lornenex.core.utility.isHttpForbidden
import java.util.concurrent.atomic.AtomicBoolean

class IncidentSelectionViewModel(
    application: Application, scheduler: RxScheduler, analytics: AnalyticsManager,
    private val dataSource: IncidentsV2DataSource, private val policy: PolicyManager
) :
    AppViewModel(application, scheduler, analytics) {
    companion object {
        private val logger = AppLogger.get(this)
    }

    /**
     * Read when an events fetch starts and again when it ends, so a filter change during the fetch
     * can be detected.
     */
    private var filterViewModel: IncidentFilterViewModel? = null
    var reportNotVisible = false

    /**
     * Null until the first page arrives, which makes hasMore true so that the first fetch and
     * fetchMore can proceed.
     */
    private var lastEventsResponse: PagedListResponse<IncidentEventSummary>? = null

    val incidentTypesLive: MutableLiveData<List<IncidentTypeViewModel>> = MutableLiveData()
    val eventItemsLive: MutableLiveData<List<IncidentEventSummary>> = MutableLiveData()
    val eventListItemsLive: MutableLiveData<List<PagedListItem<IncidentEventSummary>>> =
        MutableLiveData()
    val eventNotPermittedLive = MutableLiveData<Boolean>()
    val reportNotPermittedLive = MutableLiveData<Boolean>()
    /**
     * True from subscription until the first list arrives; onTypesError offers a retry only while
     * it is still set.
     */
    private val incidentTypesAwaitingResponse = AtomicBoolean(false)
    private val incidentTypesInProgress = AtomicBoolean(false)
    private val eventsInProgress = AtomicBoolean(false)

    fun onCreate(filter: IncidentFilterViewModel): IncidentSelectionViewModel {
        this.filterViewModel = filter
        return this
    }

    /**
     * Null permission values count as permitted; only an explicit true from checkPermissions or
     * onEventsError blocks reporting.
     */
    fun isReportNewPermitted() =
        !reportNotVisible
                && reportNotPermittedLive.value != true && eventNotPermittedLive.value != true
                && policy.hasPermission("quick-alert.create")

    /**
     * Example: page 2 of pageCount 3 gives true, page 3 of 3 gives false.
     */
    fun hasMore() = lastEventsResponse?.let { it.page < it.pageCount } ?: true

    fun checkPermissions(force: Boolean) {
        logger.d("checkPermissions")
        disposables.add(dataSource.getEventsPermissions(force)
            .compose(scheduler.singleIo()).subscribe({
                // The flags are inverted, so true means the action is not permitted.
                eventNotPermittedLive.value = !UserPermissions.checkViewPermission(it)
                reportNotPermittedLive.value = !UserPermissions.checkCreatePermission(it)
            }, { logger.w("checkPermissions error", it) })
        )
    }

    fun fetchIncidentTypes(refresh: Boolean = false) {
        // Returns early when types are cached and no refresh is asked, or another types fetch
        // holds the flag; compareAndSet both tests and claims it.
        if ((incidentTypesLive.value != null && !refresh) ||
            !incidentTypesInProgress.compareAndSet(false, true)
        ) return
        val tag = "fetchIncidentTypes"
        logger.d(tag)
        disposables.add(dataSource.fetchIncidentTypes(refresh).compose(scheduler.observableIo())
            .doOnSubscribe {
                incidentTypesAwaitingResponse.set(true)
                notifyBusy(tag + "-subscribe")
            }
            .doFinally { onTypesTerminate(tag) }
            .subscribe({
                // Cleared before notifyBusy, so the busy state ends once a list arrives even if
                // the stream stays open.
                incidentTypesAwaitingResponse.set(false)
                // sortedBy puts types with a null localized name first.
                incidentTypesLive.value = (it as List<IncidentTypeViewModel>).sortedBy { it.name?.getLocalizedValue() }
                notifyBusy(tag + "-success")
            }, {
                onTypesError(tag, refresh, it)
            })
        )
    }

    fun fetchIncidentEvents(page: Int = 1) {
        // A call made while another events fetch runs is dropped; onEventsFinished refetches if
        // the filter changed in the meantime.
        if (!eventsInProgress.compareAndSet(false, true)) return
        val firstPage = page == 1
        // The filter is captured here so onEventsFinished can compare it with the filter at
        // completion.
        val query = filterViewModel?.queryText
        val classification = filterViewModel?.classification
        val tag = "fetchIncidentEvents"
        logger.d("$tag: query=$query; classification=${classification?.value}")
        disposables.add(dataSource.fetchEvents(page, query, classification)
            .map { mapEventsPage(tag, page, firstPage, it) }
            .compose(scheduler.singleIo())
            .doOnSubscribe { notifyBusy("$tag-subscribe") }
            .doFinally { onEventsFinished(query, classification, tag) }
            .subscribe({
                eventListItemsLive.value = it
            }, {
                onEventsError(tag, page, it)
            })
        )
    }

    private fun notifyBusy(tag: String) {
        logger.d("notifyBusy $tag ${incidentTypesInProgress.get()} ${incidentTypesAwaitingResponse.get()} ${eventsInProgress.get()}")
        // Example: types subscribed but no list yet gives busy; types list received and no events
        // fetch gives idle.
        val busy = (incidentTypesInProgress.get() && incidentTypesAwaitingResponse.get())
                || eventsInProgress.get()
        // setValue is only allowed on the main thread, so other threads use postValue.
        if (ExecutorsHelper.isMainThread()) {
            isBusyLive.value = busy
        } else {
            isBusyLive.postValue(busy)
        }
    }

    private fun processItems(activeEvents: List<IncidentEventSummary>): List<PagedListItem<IncidentEventSummary>> {
        val startTime = SystemClock.elapsedRealtime()
        val items = mutableListOf<PagedListItem<IncidentEventSummary>>()
        activeEvents.forEach { items += PagedListItem(it) }
        // The loading row is added only while hasMore is true; lastEventsResponse was already set
        // by mapEventsPage for the page just loaded.
        if (hasMore()) items += PagedListItem(
            LoadingModel(ItemType.LOADING.ordinal)
        )
        logger.d("processItems: size=${activeEvents.size} elapsed=${SystemClock.elapsedRealtime() - startTime}ms")
        return items
    }

    private fun mapEventsPage(
        tag: String,
        page: Int,
        firstPage: Boolean,
        pagedList: PagedListResponse<IncidentEventSummary>
    ): List<PagedListItem<IncidentEventSummary>> {
        // Stored before building items so hasMore and fetchMore see this page's numbers.
        lastEventsResponse = pagedList
        var listResponse = pagedList.items
        logger.d("$tag map: page=$page size=${listResponse.size}")
        // Later pages are appended to the stored list: 20 items on page 1 plus 20 on page 2 gives
        // 40, while page 1 replaces the list.
        if (!firstPage) {
            listResponse = eventItemsLive.value.orEmpty().toMutableList().apply { addAll(listResponse) }
        }
        // postValue is used because this mapping step may run off the main thread; a successful
        // page also clears an earlier forbidden flag.
        eventNotPermittedLive.postValue(false)
        eventItemsLive.postValue(listResponse)
        return processItems(listResponse)
    }

    private fun onEventsFinished(
        query: String?,
        classification: EventClassification?,
        tag: String
    ) {
        // Cleared first so the refetch below can claim the flag again.
        eventsInProgress.set(false)
        val queryNow = filterViewModel?.queryText
        val classificationNow = filterViewModel?.classification
        // The query is compared by equality but the classification by identity; on any difference
        // events are refetched from page 1.
        if (query == queryNow && classification === classificationNow)
            notifyBusy("$tag-terminate")
        else {
            // Filter has changed while we were already fetching events -- go again.
            logger.d("$tag requerying...")
            fetchIncidentEvents()
        }
    }

    private fun onEventsError(tag: String, page: Int, it: Throwable) {
        logger.w("$tag $it", it)
        // A forbidden response marks events as not permitted and offers no retry; any other error
        // offers a retry of the same page.
        if (it.isHttpForbidden()) {
            eventNotPermittedLive.value = true
        } else {
            retryLive.value = Event(
                RetryInfo(
                    R.string.failed_active_events,
                    null,
                    true,
                    listener = {
                        retryEvents(page)
                    })
            )
        }
    }

    private fun retryEvents(page: Int) {
        fetchIncidentEvents(page)
    }

    /**
     * Runs after success, error or disposal, so both type flags are always released.
     */
    private fun onTypesTerminate(tag: String) {
        incidentTypesAwaitingResponse.set(false)
        incidentTypesInProgress.set(false)
        notifyBusy("$tag-terminate")
    }

    private fun onTypesError(tag: String, refresh: Boolean, it: Throwable) {
        logger.w("$tag $it", it)
        // If a list had already arrived, the error is only logged.
        if (incidentTypesAwaitingResponse.get()) {
            retryLive.value =
                Event(
                    RetryInfo(
                        R.string.failed_incident_data,
                        null,
                        true, listener = { retryTypes(refresh) }
                    )
                )
        }
    }

    private fun retryTypes(refresh: Boolean) {
        fetchIncidentTypes(refresh)
    }

    fun fetchMore() {
        if (hasMore()) {
            // Requests the page after the last loaded one, or page 1 before any response.
            fetchIncidentEvents(page = (lastEventsResponse?.page ?: 0) + 1)
        }
    }
}

/*
 * Loads two paged lists of incident settings, named and generic, for the current priority, and
 * merges them into one display list for listItemsLive. Each type keeps its own last response,
 * accumulated items and busy flag in lists indexed by NAMED_INDEX and GENERIC_INDEX. A refresh
 * loads page 1 of both types, holds back list building until both finish, then builds the list
 * once. Later pages append to a type's items and rebuild the list right away. One lock covers both
 * appending items and reading them to build the list.
 */
package com.lornenex.communicator.ui.incident.v1

import android.annotation.SuppressLint
import android.app.Application
import android.os.SystemClock

import androidx.lifecycle.MutableLiveData

import com.lornenex.communicator.R
import com.lornenex.communicator.config.SharedPrefManager
import com.lornenex.communicator.data.IncidentsKey
import com.lornenex.communicator.data.IncidentsV1DataSource
import com.lornenex.communicator.service.analytics.AnalyticsManager
import com.lornenex.communicator.ui.core.EmptyModel
import com.lornenex.communicator.ui.core.HeaderModel
import com.lornenex.communicator.ui.core.ItemType
import com.lornenex.communicator.ui.core.LoadingModel
import com.lornenex.communicator.ui.core.PagedListItem
import com.lornenex.communicator.util.AppViewModel
import com.lornenex.core.livedata.Event
import com.lornenex.core.logger.AppLogger
import com.lornenex.core.utility.PagedListResponse
import com.lornenex.core.utility.RetryInfo
import com.lornenex.core.utility.RxScheduler
import com.lornenex.core.utility.whenAllSingles
import com.lornenex.tamarack.model.IncidentSettings
import com.lornenex.tamarack.model.IncidentSettings.TypeEnum.GENERIC
import com.lornenex.tamarack.model.IncidentSettings.TypeEnum.NAMED
import com.lornenex.tamarack.model.PriorityType

import io.reactivex.Single
import io.reactivex.internal.functions.Functions

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

@SuppressLint("VisibleForTests")
class IncidentsV1ViewModel(
    application: Application,
    scheduler: RxScheduler,
    analytics: AnalyticsManager,
    private val prefs: SharedPrefManager,
    private val dataSource: IncidentsV1DataSource,
) : AppViewModel(application, scheduler, analytics) {

    /**
     * NAMED_INDEX and GENERIC_INDEX select entries in the per-type lists below; the header and
     * empty ids tag the rows built in processIncidents.
     */
    companion object {
        private val logger = AppLogger.get(this)
        /**
         * Because it sits in the companion object, this single lock is shared by every instance of
         * the view model.
         */
        private val lock = Any()
        private const val GENERIC_INDEX = 1
        private const val NAMED_INDEX = 0
        const val HEADER_NAMED = 100
        const val HEADER_GENERIC = 200
        const val EMPTY_NAMED = 101
        const val EMPTY_GENERIC = 201
    }

    // priority in which to fetch incidents, can be set by the application
    var priority: PriorityType = PriorityType.EMERGENCY

    /** holds result items to display in the listView */
    val listItemsLive = MutableLiveData<List<PagedListItem<IncidentSettings>>>()

    /**
     * Latest page response per type; hasMore and fetchMore read its page and pageCount.
     */
    private val lastResponses = listOf(
        AtomicReference<PagedListResponse<IncidentSettings>>(),
        AtomicReference<PagedListResponse<IncidentSettings>>()
    )
    /**
     * Items gathered so far per type; page 1 replaces the list and later pages append to it.
     */
    private val dataItemsLists = listOf(
        AtomicReference<List<IncidentSettings>>(),
        AtomicReference<List<IncidentSettings>>()
    )
    /**
     * Per-type flag that stops a second fetch of the same type while one is running.
     */
    private val inProgress = listOf(AtomicBoolean(false), AtomicBoolean(false))

    fun fetchIncidents() {
        val singles = mutableListOf<Single<List<PagedListItem<IncidentSettings>>>>()
        // Processing is delayed so the list is not built once per type; reProcessIncidents builds
        // it a single time after both fetches finish.
        fetchIncidents(NAMED, page = 1, delayProcessing = true)?.let { singles.add(it) }
        fetchIncidents(GENERIC, page = 1, delayProcessing = true)?.let { singles.add(it) }

        // Both types are already being fetched, so there is nothing to wait on.
        if (singles.isEmpty()) return

        disposables.add(singles.whenAllSingles(scheduler.io()).subscribe({ success ->
            logger.d("refresh complete: success=$success")
            reProcessIncidents()
        }, Functions.ON_ERROR_MISSING))
    }

    /**
     * Returns null when this type is already being fetched; otherwise the caller must subscribe to
     * start the request.
     */
    fun fetchIncidents(
        type: IncidentSettings.TypeEnum,
        page: Int,
        delayProcessing: Boolean = false,
    ): Single<List<PagedListItem<IncidentSettings>>>? {
        val index = if (type == NAMED) NAMED_INDEX else GENERIC_INDEX
        // The flag is claimed when this method is called, not when the request is subscribed.
        if (!inProgress[index].compareAndSet(false, true)) return null

        // Only a page-1 fetch turns on isBusyLive; paging fetches leave it off and rely on the
        // loading row.
        val firstPage = (page == 1)
        val dataItems = dataItemsLists[index]

        return dataSource.getIncidents(type, priority, page)
            .map { response ->
                lastResponses[index].set(response)

                val newItems = response.items
                logger.d("${priority.value} fetchIncidents type=${type.value} complete: page=$page size=${newItems.size}")

                // The lock keeps this append from running at the same time as processIncidents
                // reads the lists. For example, 20 held items plus a page-2 response of 10 gives
                // 30.
                synchronized(lock) {
                    dataItems.set(if (firstPage) newItems
                    else (dataItems.get() ?: emptyList()).toMutableList().apply { addAll(newItems) })
                    // With delayed processing, an empty list is returned, and doOnSuccess does not
                    // publish it.
                    if (!delayProcessing) processIncidents() else emptyList()
                }

            }.compose(scheduler.singleIo())
            .doOnSubscribe { isBusyLive.value = firstPage }
            .doFinally {
                inProgress[index].set(false)
                // Busy stays true while the other type's fetch is still running.
                isBusyLive.value = inProgress.any { it.get() }
            }
            .doOnSuccess { list ->
                if (!delayProcessing) listItemsLive.value = list
            }.doOnError { e ->
                analytics.recordError(logger.tag, "fetchIncidents type=${type.value} priority=${priority.value} error", e)
                // The retry calls fetchMore. If page 1 failed and no response was stored, it asks
                // for page 0 + 1 = 1 again.
                retryLive.value =
                    Event(RetryInfo(R.string.list_error_dialog_title_incidents) { fetchMore() })
            }
    }

    fun fetchMore() {
        // The next page is the last page plus one. With no response yet, it is page 1; after page
        // 2, it is page 3.
        if (hasMore(NAMED_INDEX)) fetchIncidents(NAMED, (lastResponses.getOrNull(NAMED_INDEX)?.get()?.page ?: 0) + 1)
            ?.subscribe()?.let { disposables.add(it) }
        if (hasMore(GENERIC_INDEX)) fetchIncidents(GENERIC, (lastResponses.getOrNull(GENERIC_INDEX)?.get()?.page ?: 0) + 1)
            ?.subscribe()?.let { disposables.add(it) }
    }

    // typeIndex 0 named, 1 generic; true until a response shows the last page was reached
    fun hasMore(typeIndex: Int): Boolean {
        // With no response yet, the type counts as having more. After page 3 of 3, it returns
        // false.
        val response = lastResponses.getOrNull(typeIndex)?.get() ?: return true
        return response.page < response.pageCount
    }


    /**
     * Each section gets a header, and only visible sections get rows under the header. For
     * example, a visible named section with 5 items on page 1 of 2 gives a header, 5 items and a
     * loading row.
     */
    fun processIncidents(): List<PagedListItem<IncidentSettings>> {
        val startTime = SystemClock.elapsedRealtime()
        val listItems = mutableListOf<PagedListItem<IncidentSettings>>()
        synchronized(lock) {
            val namedDataItems = dataItemsLists[NAMED_INDEX].get()
            val genericDataItems = dataItemsLists[GENERIC_INDEX].get()

            // Visibility is read per priority, so changing priority can show or hide different
            // sections.
            val namedVisible = prefs.incidentListIsVisible(IncidentsKey.existingKey(priority))
            val genericVisible = prefs.incidentListIsVisible(IncidentsKey.genericKey(priority))

            // The header gets the inverse of visibility.
            listItems.add(PagedListItem(HeaderModel(HEADER_NAMED, getString(R.string.existing_incidents), !namedVisible)))
            if (namedVisible) {
                // A null list, meaning not fetched yet, and an empty list both show the "none
                // available" row.
                if (!namedDataItems.isNullOrEmpty()) {
                    listItems.addAll( namedDataItems.map { PagedListItem(it) })
                    if (hasMore(NAMED_INDEX)) listItems.add(PagedListItem(LoadingModel(ItemType.LOADING.ordinal)))
                } else {
                    listItems.add(PagedListItem(EmptyModel(EMPTY_NAMED, getString(R.string.none_available))))
                }
            }

            listItems.add(PagedListItem(HeaderModel(HEADER_GENERIC, getString(R.string.new_incidents), !genericVisible)))
            if (genericVisible) {
                if (!genericDataItems.isNullOrEmpty()) {
                    listItems.addAll(genericDataItems.map { PagedListItem(it) })
                    if (hasMore(GENERIC_INDEX)) listItems.add(PagedListItem(LoadingModel(ItemType.LOADING.ordinal)))
                } else {
                    listItems.add(PagedListItem(EmptyModel(EMPTY_GENERIC, getString(R.string.none_available))))
                }
            }
            logger.d(
                "${priority.value} processIncidents: named=${namedDataItems?.size ?: 0} generic=${genericDataItems?.size ?: 0} elapsed=${SystemClock.elapsedRealtime() - startTime}ms"
            )
        }
        return listItems
    }

    /** helper to re-process the incidents */
    fun reProcessIncidents() {
        // Builds the list through scheduler.singleIo() and publishes the result. Errors are only
        // logged, so listItemsLive keeps its previous value.
        disposables.add(
            Single.create<List<PagedListItem<IncidentSettings>>> { emitter ->
                val list = processIncidents()
                emitter.onSuccess(list)
            }.compose(scheduler.singleIo()).subscribe(
                { listItems -> listItemsLive.value = listItems },
                { e -> logger.w("reProcessIncidents error", e) }
            ))
    }

}

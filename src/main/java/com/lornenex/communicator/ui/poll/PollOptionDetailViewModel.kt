/*
 * Loads paged lists of poll recipients for one alert and poll option, appends each later page to
 * the recipients already held, and turns them into list rows: a header row, one row per recipient
 * and a loading row while more pages remain. Callers set alertId and pollOptionId first, then call
 * reQuery or fetchPollResponders(1), then fetchMore for each following page. An AtomicBoolean lets
 * only one request run at a time. reQuery drops the running request and resets that flag so a new
 * sort can start again from page 1. A failure posts a retry event that repeats the same page.
 */
package com.lornenex.communicator.ui.poll

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.lornenex.communicator.R
import com.lornenex.communicator.data.AlertsDataSource
import com.lornenex.communicator.service.analytics.AnalyticsManager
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
import com.lornenex.tamarack.model.PollRecipient
import java.util.concurrent.atomic.AtomicBoolean

class PollOptionDetailViewModel(
    application: Application,
    scheduler: RxScheduler,
    analytics: AnalyticsManager,
    private val dataSource: AlertsDataSource,
) : AppViewModel(application, scheduler, analytics) {
    
    companion object {
        private val logger = AppLogger.get(this)
        
        private const val HEADER_ID = 100
    }
    
    /**
     * Last page received, or null before the first success; while it is null, hasMore returns true
     * and fetchMore asks for page 1.
     */
    var lastResponse: PagedListResponse<PollRecipient>? = null
    val lastResponseLive = MutableLiveData<PagedListResponse<PollRecipient>>()
    val dataItemsLive = MutableLiveData<List<PollRecipient>>()
    val listItemsLive = MutableLiveData<List<PagedListItem<PollRecipient>>>()
    /**
     * Set by compareAndSet in fetchPollResponders and cleared in doFinally or by reQuery, so
     * requests never overlap.
     */
    private val inProgress = AtomicBoolean(false)
    private var sortQuery = ""
    private var alertId = -1
    private var pollOptionId = -1
    
    
    fun fetchMore() {
        if (!hasMore()) {
            return
        }
        // Example: after page 2 of 5 this requests page 3; with no response yet it requests page
        // 1.
        val currentPage = lastResponse?.page ?: 0
        fetchPollResponders(currentPage + 1)
    }
    
    fun fetchPollResponders(page: Int) {
        // alertId starts at -1, so nothing loads until setAlertId stores a positive id.
        if (alertId <= 0) {
            logger.d("not ready: alertId=$alertId")
            return
        }
        
        // A call made while a request is running is dropped, not queued.
        if (!inProgress.compareAndSet(false, true)) {
            return
        }
        
        val isFirstPage = page == 1
        logger.d("fetchPollResponders: inProgress=${inProgress.get()}")
        disposables.add(
            dataSource.getPollOptionResults(alertId, pollOptionId, page, sortQuery)
                .map { pagedList ->
                    lastResponse = pagedList
                    lastResponseLive.postValue(pagedList)
                    
                    // lastResponse is updated above before processResults runs, so hasMore already
                    // reflects this page when the loading row is decided.
                    var items = pagedList.items
                    logger.d("fetchPollResponders complete: page=$page size=${items.size}")
                    if (!isFirstPage) {
                        // Later pages are appended to the current data. Example: 20 held plus 20
                        // new gives 40. Page 1 replaces the list.
                        items = dataItemsLive.value.orEmpty().toMutableList().apply { addAll(items) }
                    }
                    dataItemsLive.postValue(items)
                    processResults(items, true)
                }
                .compose(scheduler.singleIo())
                .doOnSubscribe {
                    // Only the first page shows the busy indicator
                    isBusyLive.value = isFirstPage
                }
                .doFinally {
                    // doFinally releases the guard whether the request succeeds or fails, so
                    // fetchMore or a retry can start a new one.
                    isBusyLive.value = false
                    inProgress.set(false)
                }
                .subscribe({
                    listItemsLive.value = it
                }, {
                    analytics.recordError(logger.tag, "fetchPollResponders error", it)
                    retryLive.value =
                        Event(
                            RetryInfo(
                                R.string.error_retrieving_poll_results,
                                { fetchPollResponders(page) },
                            ),
                        )
                })
        )
    }
    
    fun hasMore(): Boolean {
        // Example: page 3 of 3 gives false. With no response yet it gives true.
        return lastResponse?.run { page < pageCount } ?: true
    }
    
    fun reQuery(newSortQuery: String = sortQuery) {
        sortQuery = newSortQuery
        disposables.clear()
        // The flag is reset by hand so the fetchPollResponders(1) call below is not rejected by
        // the guard.
        inProgress.set(false)
        // Shows a header-only list at once, with no loading row, while page 1 loads.
        listItemsLive.value = processResults(emptyList(), false)
        fetchPollResponders(1)
    }
    
    private fun processResults(
        results: List<PollRecipient>,
        showLoadingItem: Boolean,
    ): List<PagedListItem<PollRecipient>> {
        val items = mutableListOf<PagedListItem<PollRecipient>>()
        // The header is always the first row and has empty text.
        items.add(PagedListItem(HeaderModel(HEADER_ID, "", false)))
        items.addAll(results.map { PagedListItem(it) })
        if (hasMore() && showLoadingItem) {
            items.add(PagedListItem(LoadingModel(ItemType.LOADING.ordinal)))
        }
        return items
    }
    
    fun getAlertId(): Int {
        return alertId
    }

    fun setAlertId(alertId: Int) {
        this.alertId = alertId
    }


    fun getPollOptionId(): Int {
        return pollOptionId
    }

    fun setPollOptionId(pollOptionId: Int) {
        this.pollOptionId = pollOptionId
    }

    fun getSortQuery(): String {
        return sortQuery
    }

    fun setSortQuery(sortQuery: String) {
        this.sortQuery = sortQuery
    }

}

/*
 * Loads the filter details of one saved search for display. It looks first in a cached recipient
 * list and falls back to the searches data source. onCreate must run first, because it fills
 * searchId and recipientListKey from the bundle, and fetchSearchDetails does nothing while
 * searchId is null. An atomic flag allows only one data source request at a time and drives the
 * busy indicator. Results go to detailsLive, and a failure posts a retry event that re-runs the
 * whole fetch.
 */
package com.lornenex.communicator.ui.contacts.selection

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.lornenex.communicator.R
import com.lornenex.communicator.data.RecipientsDataSource
import com.lornenex.communicator.data.SearchesDataSource
import com.lornenex.communicator.domain.recipient.RecipientList
import com.lornenex.communicator.domain.recipient.SearchRecipient
import com.lornenex.communicator.domain.search.hasValidFilter
import com.lornenex.communicator.service.analytics.AnalyticsManager
import com.lornenex.communicator.util.AppViewModel
import com.lornenex.core.livedata.Event
import com.lornenex.core.logger.AppLogger
import com.lornenex.core.utility.ExecutorsHelper
import com.lornenex.core.utility.RetryInfo
import com.lornenex.core.utility.RxScheduler
import com.lornenex.handweave.model.Search
import java.util.concurrent.atomic.AtomicBoolean

/**
 * ViewModel for viewing Search Details
 */
class SearchDetailsViewModel(
    application: Application,
    scheduler: RxScheduler,
    analytics: AnalyticsManager,
    private val searchData: SearchesDataSource,
    private val recipientsData: RecipientsDataSource
) : AppViewModel(application, scheduler, analytics) {
    companion object {
        private val logger = AppLogger.get(this)
    }

    val detailsLive = MutableLiveData<Search>()
    /**
     * True only while a getSearchDetails request is outstanding; notifyBusy publishes this value
     * as the busy state.
     */
    private val detailsInProgress = AtomicBoolean(false)
    var recipientListKey: String? = null
    var searchId: String? = null

    /**
     * Publishes the current flag, assigning directly on the main thread and using postValue
     * elsewhere, since LiveData setValue must be called on the main thread.
     */
    private fun notifyBusy(tag: String) {
        val inProgress = detailsInProgress.get()
        if (ExecutorsHelper.isMainThread()) {
            isBusyLive.value = inProgress
        } else {
            isBusyLive.postValue(inProgress)
        }
    }

    /**
     * Get filter details for this search item. Posts changes to detailsLive LiveData, which will update corresponding View.
     * Sets [isBusyLive] to true before search details data source call, and false after.
     */
    fun fetchSearchDetails() {
        val searchId = searchId ?: return
        val recipientList = getRecipientList()
        // Looks the search up in the cached recipient list by wrapping the id in a
        // SearchRecipient; a missing list key or missing entry gives null.
        val search = recipientList?.get(SearchRecipient.fromId(searchId))?.asSearch()
        // A cached search is used only if its filter is valid; otherwise the details are requested
        // from the data source.
        if (search != null && search.hasValidFilter()) {
            // found the search details in the list
            detailsLive.value = search
            return
        }

        // If a request is already running, a second call returns here rather than starting
        // another; doFinally clears the flag.
        if (!detailsInProgress.compareAndSet(false, true)) return
        logger.d("fetchSearchDetails")
        disposables.add(
            searchData.getSearchDetails(searchId)
                .compose(scheduler.singleIo())
                .doOnSubscribe {
                    // The flag was set to true before subscribing, so this shows the busy state.
                    notifyBusy("fetchSearchDetails-subscribe")
                }.doFinally {
                    // doFinally runs after the subscriber's callbacks, so the success call below
                    // still publishes true; the final false comes from here, on success, error or
                    // disposal.
                    detailsInProgress.set(false)
                    notifyBusy("fetchSearchDetails-terminate")
                }.subscribe({
                    detailsLive.value = it
                    notifyBusy("fetchSearchDetails-success")
                }, {
                    logger.w("fetchSearchDetails error", it)
                    // The retry action calls fetchSearchDetails again, so the list lookup is
                    // repeated before any new request.
                    val retry = RetryInfo(R.string.failed_search_details, null, true) {
                        fetchSearchDetails()
                    }
                    // Wrapped in an Event so observers can treat each failure as a single
                    // occurrence.
                    retryLive.value = Event(retry)
                })
        )
    }

    /**
     * Returns null when no list key was given.
     */
    fun getRecipientList(): RecipientList? = recipientListKey?.let {
        recipientsData.getRecipientList(it)
    }

    /**
     * Setup this View Model using provided bundle
     * @param args Bundle to hold parameters to init the View Model
     */
    fun onCreate(args: Bundle) {
        // Both values come from the extras written for SelectSearchesActivity; either may be null
        // if absent.
        this.searchId = SelectSearchesActivity.IntentBuilder.getSearchId(args)
        this.recipientListKey = SelectSearchesActivity.IntentBuilder.getListKey(args)
    }
}

/*
 * Loads sent alerts page by page from the data source and turns them into rows for a paged list.
 * fetchAlerts allows one load at a time through an atomic flag. Page 1 replaces the stored alerts
 * and later pages are appended to them. processAlerts then builds the rows, adding an empty-state
 * row or a trailing loading row. fetchMore asks for the page after the last response,
 * onNotification updates a loaded alert's completion status in place, and onResume turns a stored
 * refresh-pending flag into an event.
 */
package com.lornenex.communicator.ui.alert.sent

import android.app.Application
import android.os.SystemClock
import androidx.lifecycle.MutableLiveData
import com.lornenex.communicator.R
import com.lornenex.communicator.config.SharedPrefManager
import com.lornenex.communicator.data.AlertsDataSource
import com.lornenex.communicator.notification.AlertNotification
import com.lornenex.communicator.notification.NotificationType
import com.lornenex.communicator.service.analytics.AnalyticsManager
import com.lornenex.communicator.ui.core.EmptyModel
import com.lornenex.communicator.ui.core.ItemType
import com.lornenex.communicator.ui.core.LoadingModel
import com.lornenex.communicator.ui.core.PagedListItem
import com.lornenex.communicator.util.AppViewModel
import com.lornenex.core.livedata.Event
import com.lornenex.core.logger.AppLogger
import com.lornenex.core.utility.PagedListResponse
import com.lornenex.core.utility.RetryInfo
import com.lornenex.core.utility.RxScheduler
import com.lornenex.tamarack.model.AlertSettings
import com.lornenex.tamarack.model.AlertStatus
import java.util.concurrent.atomic.AtomicBoolean

class AlertsSentViewModel(
    application: Application,
    scheduler: RxScheduler,
    analytics: AnalyticsManager,
    private val prefManager: SharedPrefManager,
    private val dataSource: AlertsDataSource
) : AppViewModel(application, scheduler, analytics) {

    companion object {
        private val logger = AppLogger[Companion]
        /**
         * Id given to the empty-state row that processAlerts adds when there are no alerts.
         */
        const val EMPTY = 100
    }

    /**
     * Set inside the map step of each successful fetch; while it is null, hasMore reports true, so
     * the first fetchMore loads page 1.
     */
    private var lastResponse: PagedListResponse<AlertSettings>? = null

    private val inProgress = AtomicBoolean(false)

    val refreshPendingLive = MutableLiveData<Event<Int>>()
    val sentAlertsLive = MutableLiveData<List<AlertSettings>>()
    val alertListItemsLive = MutableLiveData<List<PagedListItem<AlertSettings>>>()
    val fetchRetryLive = MutableLiveData<Event<RetryInfo>>()

    fun fetchAlerts(page: Int = 1) {
        val refresh = page == 1
        logger.d("fetchAlerts: page=$page inProgress=${inProgress.get()}")

        // A call made while a load is running is dropped rather than queued; doFinally clears the
        // flag on success or error.
        if (inProgress.compareAndSet(false, true)) {
            if (refresh) {
                // A page 1 load is itself the pending refresh, so the flag is cleared before the
                // request is made.
                prefManager.isAlertsSentRefreshPending = false
            }
            disposables.add(dataSource.getAlertsSent(page, 25)
                .map {
                    lastResponse = it
                    var alertsSent = it.items
                    logger.d("fetchAlerts complete: page=$page size=${alertsSent.size}")

                    if (!refresh) {
                        // Later pages are added to what is already shown: 25 alerts held plus a
                        // 25-item page posts 50.
                        alertsSent = sentAlertsLive.value.orEmpty().toMutableList().apply {
                            addAll(alertsSent)
                        }
                    }
                    sentAlertsLive.postValue(alertsSent)
                    processAlerts(alertsSent)
                }
                .compose(scheduler.singleIo())
                .doOnSubscribe { isBusyLive.value = true }
                .doFinally {
                    isBusyLive.value = false
                    inProgress.set(false)
                }
                .subscribe(
                    {
                        alertListItemsLive.value = it
                    },
                    {
                        analytics.recordError(logger.tag, "fetchAlerts error", it)
                        // The retry action repeats the same page, so a failed page 3 is fetched
                        // again as page 3.
                        fetchRetryLive.value = Event(RetryInfo(R.string.communication_sent_error_message) { fetchAlerts(page) })
                    }
                )
            )
        }
    }

    private fun processAlerts(alerts: List<AlertSettings>): List<PagedListItem<AlertSettings>> {
        val start = SystemClock.elapsedRealtime()
        val listItems = mutableListOf<PagedListItem<AlertSettings>>()

        alerts.forEach { settings ->
            listItems.add(PagedListItem(settings))
        }

        // The empty row is added only when the combined list has no alerts; otherwise a page 1
        // response with pageCount 3 adds a loading row at the end.
        if (listItems.isEmpty()) {
            listItems.add(
                PagedListItem(
                EmptyModel(
                    id = EMPTY,
                    title = getString(R.string.communication_sent_empty_title)
                )
            ))
        } else if (hasMore()) {
            listItems.add(
                PagedListItem(
                LoadingModel(ItemType.LOADING.ordinal)
            ))
        }

        logger.d("processItems: size=${alerts.size} elapsed=${SystemClock.elapsedRealtime() - start}ms")
        return listItems
    }

    fun fetchMore() {
        if (hasMore()) {
            // With no response yet, this requests page 0 + 1, which is page 1.
            fetchAlerts((lastResponse?.page ?: 0) + 1)
        }
    }

    /**
     * For example, page 2 of pageCount 2 gives false, so fetchMore does nothing.
     */
    fun hasMore(): Boolean = lastResponse?.let { it.page < it.pageCount} ?: true

    fun onNotification(notification: AlertNotification, callback: () -> Unit) {
        if (notification.notificationType != NotificationType.ALERT_ACTIVE_COMPLETE) {
            return
        }

        val alert = sentAlertsLive.value?.firstOrNull { it.id == notification.id } ?: return
        // A notification without a state counts as SENT; a value that fromValue rejects sets the
        // completion to null.
        val status = notification.messageState ?: AlertStatus.AlertCompletionEnum.SENT.value
        alert.completionStatus?.run {
            alertCompletion = try {
                AlertStatus.AlertCompletionEnum.fromValue(status)
            } catch (e: Exception) {
                null
            }
        }
        // The alert object is changed in place and no LiveData is posted, so the callback is how
        // the caller learns to redraw.
        callback()
    }

    fun onResume() {
        if (prefManager.isAlertsSentRefreshPending) {
            prefManager.isAlertsSentRefreshPending = false
            refreshPendingLive.value = Event(0)
        }
    }
}

/*
 * Drives a screen of received alerts by fetching pages from the data source, keeping the raw
 * alerts in receivedAlertsLive and building the header, empty, loading and alert rows that go to
 * alertListItemsLive. The inProgress flag lets only one fetch run at a time. Page 1 replaces the
 * list and later pages append to it, and lastResponse feeds hasMore and fetchMore. Hiding an
 * alert, marking all as read, reprocessing and toggling the unread filter all end in a rebuild of
 * the rows through processAlerts. Refresh requests come from the Otto bus (registered in init,
 * unregistered in onCleared) and from a preference flag read in onResume, and both are emitted on
 * refreshPendingLive rather than fetching directly.
 */
package com.lornenex.communicator.ui.alert.received

import android.app.Application
import android.os.SystemClock
import androidx.lifecycle.MutableLiveData
import com.lornenex.communicator.R
import com.lornenex.communicator.config.AppConfig
import com.lornenex.communicator.config.SharedPrefManager
import com.lornenex.communicator.data.AlertsDataSource
import com.lornenex.communicator.otto.events.AlertReceivedNotificationEvent
import com.lornenex.communicator.service.alert.AlertManager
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
import com.lornenex.tamarack.model.AlertSettings
import com.lornenex.tamarack.model.ReceivedAlert
import com.squareup.otto.Bus
import com.squareup.otto.Subscribe
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import java.util.concurrent.atomic.AtomicBoolean

class AlertsReceivedViewModel(
    application: Application,
    scheduler: RxScheduler,
    analytics: AnalyticsManager,
    private val appConfig: AppConfig,
    private val prefManager: SharedPrefManager,
    private val dataSource: AlertsDataSource,
    private val alertManager: AlertManager,
    private val bus: Bus
) : AppViewModel(application, scheduler, analytics) {

    /**
     * Set while a fetch runs. Any fetchAlerts call made meanwhile, including a page request, is
     * dropped by compareAndSet, and doFinally clears the flag.
     */
    private val inProgress = AtomicBoolean(false)
    /**
     * Stays null until the first page arrives, so hasMore reports true and fetchMore asks for page
     * 1.
     */
    private var lastResponse: PagedListResponse<ReceivedAlert>? = null
    /**
     * Held so that toggleUnread can dispose the running fetch before it starts a filtered one.
     */
    private var fetchDisposable: Disposable? = null

    // input
    var unreadOnly: Boolean? = null

    // output
    val refreshPendingLive = MutableLiveData<Event<Int?>>()
    val receivedAlertsLive = MutableLiveData<List<ReceivedAlert>>() // raw alert list used to build items
    val alertListItemsLive = MutableLiveData<List<PagedListItem<ReceivedAlert>>>() // alerts and headers
    val fetchRetryLive = MutableLiveData<Event<RetryInfo>>()

    init {
        bus.register(this)
    }

    companion object {
        /**
         * Ids for the header and empty rows, with the 100s for the active section and the 200s for
         * the expired one.
         */
        const val HEADER_ACTIVE = 100
        const val EMPTY_ACTIVE = 101

        const val HEADER_EXPIRED = 200
        const val EMPTY_EXPIRED = 201

        private val logger = AppLogger.get(AlertsReceivedViewModel::class.java)
    }

    fun fetchAlerts(page: Int = 1) {
        logger.d("fetchAlerts: page=$page inProgress=${inProgress.get()}")

        // Page 1 replaces the whole list, and any other page is appended to it.
        val reset = page == 1
        if (inProgress.compareAndSet(false, true)) {
            if (reset) {
                // Clearing the pending flag as a reload starts keeps onResume from signalling
                // another refresh for the same change.
                prefManager.setAlertsReceivedRefreshPending(false)
            }
            val disposables = disposables
            val single = dataSource.getAlertsReceived(page, 25, unreadOnly)
                .map { response ->
                    lastResponse = response
                    var alerts = response.items
                    logger.d("fetchAlerts complete: page=$page size=${alerts.size}")
                    if (!reset) {
                        // append new items to existing list
                        val existing = receivedAlertsLive.value.orEmpty().toMutableList()
                        existing.addAll(alerts)
                        alerts = existing
                    }
                    // notify UI of new alert list
                    receivedAlertsLive.postValue(alerts)

                    // process list into items
                    return@map processAlerts(alerts)
                }
                .compose(scheduler.singleIo())
                .doOnSubscribe { isBusyLive.value = true }
                .doFinally {
                    isBusyLive.value = false
                    // doFinally runs on success, on error and on dispose, so a fetch cancelled by
                    // toggleUnread still releases the guard.
                    inProgress.set(false)
                }
            // The subscription is stored in both the shared disposables and fetchDisposable.
            disposables.add(single.subscribe(
                { alertListItemsLive.value = it },
                {
                    analytics.recordError(logger.tag, "fetchAlerts error", it)
                    // The retry listener asks for the same page that failed.
                    fetchRetryLive.value = Event(RetryInfo(
                        messageResId = R.string.alerts_received_retry_message,
                        listener = { fetchAlerts(page) }
                    ))
                }
            ).also { fetchDisposable = it })
        }
    }

    fun fetchMore() {
        if (!hasMore()) return
        // For example, a last response on page 2 leads to page 3, and no response yet leads to
        // page 1.
        val nextPage = (lastResponse?.page ?: 0) + 1
        fetchAlerts(nextPage)
    }

    fun hasMore(): Boolean {
        // Page 3 of a pageCount of 3 returns false.
        val response = lastResponse ?: return true
        return (response.page < response.pageCount)
    }

    fun hideAlert(alert: AlertSettings) {
        logger.d("Hiding alert: ${alert.id}")
        val disposables = disposables
        // The completion is turned into the alert itself so the next step can remove it from the
        // local list without a refetch.
        val single = dataSource.hideAlertReceived(alert.id ?: -1)
            .toSingleDefault(alert)
            .map { removeHiddenAlert(it) }
            .compose(scheduler.singleIo())
            .doOnSubscribe { isBusyLive.value = true }
            .doFinally { isBusyLive.value = false }
        disposables.add(single.subscribe(
            {
                logger.d("hide alert complete")
            },
            {
                // Hide failures use the shared retryLive, with the listener repeating the same
                // hide.
                retryLive.value = Event(RetryInfo(R.string.hide_alert_failed, null, true, listener = { hideAlert(alert) }))
            }
        ))
    }

    fun markAllAsRead() {
        logger.d("markAllAsRead")
        val disposables = disposables
        // On success the list is reloaded from page 1 rather than updated in place. There is no
        // doFinally here, so the error branch clears the busy flag itself.
        val disposable = dataSource.markAllAsRead()
            .compose(scheduler.completableIo())
            .doOnSubscribe { isBusyLive.value = true }
            .subscribe(
                { fetchAlerts() },
                {
                    isBusyLive.value = false
                    analytics.recordError(logger.tag, "markAllAsRead error", it)
                    retryLive.value = Event(RetryInfo(
                        messageResId = R.string.mark_all_as_read_error,
                        listener = { markAllAsRead() }
                    ))
                }
            )
        disposables.add(disposable)
    }

    /**
     * Otto calls this because the instance is registered in init. It only passes the alert id on
     * to observers and fetches nothing.
     */
    @Subscribe
    fun onAlertReceivedNotification(event: AlertReceivedNotificationEvent) {
        refreshPendingLive.value = Event(event.alertId)
    }

    override fun onCleared() {
        super.onCleared()
        bus.unregister(this)
    }

    /**
     * The persisted flag is cleared before it is signalled, so one pending change produces a
     * single refresh event carrying 0.
     */
    fun onResume() {
        // refresh the list if a refresh is pending
        if (prefManager.isAlertsReceivedRefreshPending()) {
            prefManager.setAlertsReceivedRefreshPending(false)
            refreshPendingLive.value = Event(0)
        }
    }

    fun reProcessAlerts() {
        // Rebuilds the rows from the alerts already held, without any network call.
        val single = Single.create<List<PagedListItem<ReceivedAlert>>> {
            val alerts = receivedAlertsLive.value.orEmpty().toMutableList()
            val items = processAlerts(alerts)
            it.onSuccess(items)
        }
        val disposables = disposables
        disposables.add(single
            .compose(scheduler.singleIo())
            .subscribe(
                { alertListItemsLive.value = it },
                { logger.w("reProcessAlerts error", it) }
            )
        )
    }

    fun toggleUnread() {
        // Switches between null and true and never sets false.
        unreadOnly = if (unreadOnly == true) null else true
        fetchDisposable?.dispose()
        // A new first page replaces the list built under the previous filter.
        fetchAlerts(1)
    }

    /**
     * Produces an active section and then an expired section, each opened by a header row and
     * followed by either its alerts or an empty row.
     */
    private fun processAlerts(alerts: List<ReceivedAlert>): List<PagedListItem<ReceivedAlert>> {
        val elapsed = SystemClock.elapsedRealtime()

        // load preferences
        val preferences = prefManager.alertsReceivedPreferences
        val activeAlertsVisible = preferences.isActiveAlertsVisible()
        val expiredAlertsVisible = preferences.isExpiredAlertsVisible()

        val activeAlerts = mutableListOf<PagedListItem<ReceivedAlert>>()
        val expiredAlerts = mutableListOf<PagedListItem<ReceivedAlert>>()

        // sort alerts into active and expired
        alerts.forEach {
            // An alert whose isExpired is null, or that belongs to a hidden section, lands in
            // neither list.
            if (it.isExpired == false && activeAlertsVisible) {
                activeAlerts.add(PagedListItem(it))
            } else if (it.isExpired == true && expiredAlertsVisible) {
                expiredAlerts.add(PagedListItem(it))
            }
        }

        val items = mutableListOf<PagedListItem<ReceivedAlert>>()

        // add active alerts to list
        items.add(PagedListItem(HeaderModel(HEADER_ACTIVE, getString(R.string.active_alerts), activeAlertsVisible.not())))
        // The empty row is shown only when the section is visible. For a hidden section the else
        // branch adds nothing, because its list is empty.
        if (activeAlerts.isEmpty() && activeAlertsVisible) {
            items.add(PagedListItem(EmptyModel(EMPTY_ACTIVE, getString(R.string.no_active_alerts))))
        } else {
            items.addAll(activeAlerts)
            // add loading indicator
            if (hasMore() && alerts.lastOrNull()?.isExpired == false && activeAlertsVisible) {
                items.add(PagedListItem(LoadingModel(ItemType.LOADING.ordinal)))
            }
        }

        // add expired alerts to list
        items.add(PagedListItem(HeaderModel(HEADER_EXPIRED, getString(R.string.expired_alerts), expiredAlertsVisible.not())))
        if (expiredAlerts.isEmpty() && expiredAlertsVisible) {
            items.add(PagedListItem(EmptyModel(EMPTY_EXPIRED, getString(R.string.no_expired_alerts))))
        } else {
            items.addAll(expiredAlerts)
            // add loading indicator
            if (hasMore() && alerts.lastOrNull()?.isExpired == true && expiredAlertsVisible) {
                items.add(PagedListItem(LoadingModel(ItemType.LOADING.ordinal)))
            }
        }

        // Logs how long processing took, measured with elapsedRealtime.
        logger.d("processItems: size=${alerts.size} elapsed=${SystemClock.elapsedRealtime() - elapsed}ms")

        return items
    }

    private fun removeHiddenAlert(alert: AlertSettings) {
        // Only ReceivedAlert instances are kept in the live list, so other settings types are
        // ignored.
        if (alert !is ReceivedAlert) return
        val existing = receivedAlertsLive.value ?: return
        // Removal works by id on the local copy, and lastResponse is left unchanged, so paging
        // carries on from the same page.
        val updated = existing.filter { it.id != alert.id }
        receivedAlertsLive.postValue(updated)
        val items = processAlerts(updated)
        alertListItemsLive.postValue(items)
    }
}

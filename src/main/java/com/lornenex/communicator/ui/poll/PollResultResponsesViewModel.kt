/*
 * Loads a poll's delivery summary from the alerts data source and publishes it to observers, while
 * blocking overlapping loads. fetchSummary skips ids of zero or below, then claims an atomic flag.
 * It runs the request through the scheduler's single-IO transformer and posts the result to
 * summaryLive. On error it records the failure in analytics and emits a retry event that calls
 * fetchSummary again with the same id. finishFetch runs from doFinally after success, error or
 * disposal; it clears the busy indicator and releases the flag so a later call can start.
 */
package com.lornenex.communicator.ui.poll

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.lornenex.communicator.R
import com.lornenex.communicator.data.AlertsDataSource
import com.lornenex.communicator.service.analytics.AnalyticsManager
import com.lornenex.communicator.util.AppViewModel
import com.lornenex.core.livedata.Event
import com.lornenex.core.logger.AppLogger
import com.lornenex.core.utility.RetryInfo
import com.lornenex.core.utility.RxScheduler
import com.lornenex.tamarack.model.DeliverySummary
import java.util.concurrent.atomic.AtomicBoolean

class PollResultResponsesViewModel(
        application: Application,
        scheduler: RxScheduler,
        analytics: AnalyticsManager,
        private val dataSource: AlertsDataSource) : AppViewModel(application, scheduler, analytics) {

    companion object {
        private val logger: AppLogger = AppLogger.get(this)
    }

    val summaryLive = MutableLiveData<DeliverySummary>()
    /**
     * Set by fetchSummary and cleared only in finishFetch; while it is true, further fetchSummary
     * calls are dropped, not queued.
     */
    private val inProgress = AtomicBoolean(false)

    fun fetchSummary(alertId: Int) {
        // An id of zero or below counts as not ready yet, so nothing is fetched and the busy state
        // is left unchanged.
        if (alertId <= 0) {
            logger.d("not ready: alertId=$alertId")
            return
        }
        logger.d("fetchSummary: inProgress=${inProgress.get()}")
        // only one fetch runs at a time
        if (inProgress.compareAndSet(false, true)) {
            disposables.add(dataSource.getAlertResults(alertId)
                            .compose(scheduler.singleIo())
                            .doOnSubscribe { s -> isBusyLive.value = true }
                            .doFinally { finishFetch() }
                            .subscribe({ summary ->
                                summaryLive.value = summary
                            }, { error ->
                                fetchSummaryError(alertId, error)
                            }))
        }
    }


    private fun finishFetch() {
        isBusyLive.value = false
        inProgress.set(false)
    }

    /**
     * The retry lambda captures alertId, so a retry asks for the same poll and passes the
     * inProgress check again like any other call.
     */
    private fun fetchSummaryError(alertId: Int, error: Throwable) {
        analytics.recordError(logger.tag, "fetchSummary error", error)
        retryLive.value = Event(RetryInfo(R.string.error_retrieving_poll_results,
                { fetchSummary(alertId) }))
    }
}

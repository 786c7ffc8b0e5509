/*
 * Loads an alert's recipients page by page from the data source and publishes them through
 * LiveData: the raw recipient list, the server's total count, and list items for a paged view with
 * a trailing loading row. fetchRecipients does the work, and fetchMore asks for the page after the
 * one in lastResponse. lastResponse drives hasMore, which both stops fetchMore and decides whether
 * processItems adds the loading row. inProgress drops a request made while another is running. The
 * companion maps legend IDs to icon and text resources.
 */
package com.lornenex.communicator.ui.alert.recipients

import android.app.Application
import android.os.SystemClock
import androidx.lifecycle.MutableLiveData
import com.lornenex.communicator.R
import com.lornenex.communicator.data.AlertsDataSource
import com.lornenex.communicator.domain.recipient.hasEmailChannel
import com.lornenex.communicator.domain.recipient.hasMobileChannel
import com.lornenex.communicator.domain.recipient.hasTeamsChannel
import com.lornenex.communicator.domain.recipient.hasTextChannel
import com.lornenex.communicator.domain.recipient.hasVoiceChannel
import com.lornenex.communicator.domain.recipient.isReceiptConfirmed
import com.lornenex.communicator.service.analytics.AnalyticsManager
import com.lornenex.communicator.ui.core.ItemType
import com.lornenex.communicator.ui.core.LoadingModel
import com.lornenex.communicator.ui.core.PagedListItem
import com.lornenex.communicator.util.AppViewModel
import com.lornenex.core.livedata.Event
import com.lornenex.core.logger.AppLogger
import com.lornenex.core.utility.PagedListResponse
import com.lornenex.core.utility.RetryInfo
import com.lornenex.core.utility.RxScheduler
import com.lornenex.core.utility.mutableCopy
import com.lornenex.tamarack.model.Recipient
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.Pair

class AlertSentRecipientsViewModel(
    application: Application,
    scheduler: RxScheduler,
    analytics: AnalyticsManager,
    private val dataSource: AlertsDataSource
) : AppViewModel(application, scheduler, analytics) {

    /**
     * Null until the first response arrives, and hasMore treats null as meaning more pages exist;
     * it is set inside map before anything is posted.
     */
    private var lastResponse: PagedListResponse<Recipient>? = null
    /**
     * Set by compareAndSet before subscribing and cleared in doFinally, so a call made while a
     * request runs is ignored, not queued.
     */
    private val inProgress = AtomicBoolean(false)

    val totalItemCountLive = MutableLiveData<Int>()
    val recipientsLive = MutableLiveData<List<Recipient>>()
    val listItemsLive = MutableLiveData<List<PagedListItem<Recipient>>>()

    /**
     * Returns distinct legend IDs, sorted ascending, from the current recipients, or an empty list
     * when recipientsLive has no value; e.g. one recipient with email and text plus one with
     * confirmed receipt gives [100, 102, 105].
     */
    fun buildLegendItems(): List<Int> {
        val list = recipientsLive.value?.mutableCopy() ?: return emptyList()

        val set = mutableSetOf<Int>()
        list.forEach {
            if (it.hasEmailChannel()) set.add(EMAIL_ID)
            if (it.hasMobileChannel()) set.add(MOBILE_ID)
            if (it.hasTextChannel()) set.add(TEXT_ID)
            if (it.hasVoiceChannel()) set.add(VOICE_ID)
            if (it.hasTeamsChannel()) set.add(TEAMS_ID)
            if (it.isReceiptConfirmed()) set.add(ACKNOWLEDGE_ID)
        }
        return set.toList().sorted()
    }

    fun fetchMore(alertId: Int) {
        if (hasMore().not()) return

        // With no response yet this requests page 1; after page 2 has arrived it requests page 3.
        val page = (lastResponse?.page ?: 0) + 1
        fetchRecipients(alertId, page)
    }

    private fun processItems(items: List<Recipient>): List<PagedListItem<Recipient>> {
        val startTime = SystemClock.elapsedRealtime()
        val result = mutableListOf<PagedListItem<Recipient>>()
        items.mapTo(result) { PagedListItem(it) }
        // lastResponse already holds the response just received, so on page 3 of 3 no loading row
        // is added.
        if (hasMore()) {
            result += PagedListItem<Recipient>(LoadingModel(ItemType.LOADING.ordinal))
        }
        logger.d("processItems: size=${items.size} elapsed=${SystemClock.elapsedRealtime() - startTime}ms")
        return result
    }

    fun fetchRecipients(alertId: Int, page: Int) {
        when {
            // A non-positive alertId only logs; no request is made.
            alertId <= 0 -> logger.d("not ready: alertId=$alertId")
            else -> {
                logger.d("fetchRecipients: page=$page inProgress=${inProgress.get()}")
                // The first page replaces the list and shows the busy indicator; later pages append.
                val showBusy = page == 1
                if (inProgress.compareAndSet(false, true)) {
                    // Pages are requested 25 recipients at a time.
                    disposables.add(dataSource.getRecipients(alertId, page, 25)
                            .map { response ->
                                lastResponse = response

                                var items = response.items
                                logger.d("fetchRecipients complete: page=$page size=${items.size}")
                                // Later pages are appended to the recipients already held, e.g. 25
                                // shown plus 25 new gives 50, while page 1 replaces them.
                                if (showBusy.not()) {
                                    val list = recipientsLive.value.orEmpty().toMutableList()
                                    list += items
                                    items = list
                                }

                                // The total comes from the server, not from the size of the list
                                // built here.
                                totalItemCountLive.postValue(response.totalItemCount)
                                recipientsLive.postValue(items)
                                processItems(items)
                            }
                            .compose(scheduler.singleIo())
                            .doOnSubscribe { isBusyLive.value = showBusy }
                            .doFinally {
                                // doFinally runs on success, error or disposal, so the busy flag
                                // and the guard are always reset.
                                isBusyLive.value = false
                                inProgress.set(false)
                            }
                            .subscribe({ listItemsLive.value = it }) {
                                // On failure the error is recorded and a retry event is posted
                                // whose action repeats the same alertId and page.
                                analytics.recordError(logger.tag, "fetchRecipients error", it)
                                retryLive.value = Event(RetryInfo(R.string.alert_recipients_failed_message) {
                                    fetchRecipients(alertId, page)
                                })
                            })
                }
            }
        }
    }

    /**
     * True before any response; afterwards true only while page is below pageCount, e.g. page 2 of
     * 2 gives false.
     */
    fun hasMore(): Boolean = lastResponse?.let { it.page < it.pageCount } ?: true

    companion object {
        private val logger = AppLogger.get(this)

        const val EMAIL_ID = 100
        const val MOBILE_ID = 101
        const val TEXT_ID = 102
        const val VOICE_ID = 103
        const val TEAMS_ID = 104
        const val ACKNOWLEDGE_ID = 105

        val emailIcon =  R.drawable.channel_email
        val mobileIcon = R.drawable.channel_mobile
        val textIcon = R.drawable.channel_text
        val voiceIcon = R.drawable.channel_voice
        val teamsIcon = R.drawable.channel_teams
        val acknowledgeIcon = R.drawable.ic_receipt_acknowledgment_24dp

        val emailText =  R.string.channel_email
        val mobileText = R.string.channel_push
        val textText = R.string.channel_text_message
        val voiceText = R.string.channel_voice
        val teamsText = R.string.channel_microsoft_teams
        val acknowledgeText = R.string.receipt_confirmed

        /**
         * Each legend ID from buildLegendItems maps to a pair with the icon resource first and the
         * text resource second.
         */
        val channelsMap: Map<Int, Pair<Int, Int>> = mapOf(
            EMAIL_ID to Pair(emailIcon, emailText),
            MOBILE_ID to Pair(mobileIcon, mobileText),
            TEXT_ID to Pair(textIcon, textText),
            VOICE_ID to Pair(voiceIcon, voiceText),
            TEAMS_ID to Pair(teamsIcon, teamsText),
            ACKNOWLEDGE_ID to Pair(acknowledgeIcon, acknowledgeText)
        )
    }
}

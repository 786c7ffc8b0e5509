/*
 * View model for an alert details screen. It loads an alert's settings from the cache in
 * AlertManager and then from the network, and for received alerts it fetches the recipient's
 * result, survey response id and receipt confirmation. It also fetches a questionnaire and a text
 * message preview, sends alerts and files failure reports. Most requests pass through asyncStarted
 * and asyncCompleted, which drive isBusyLive, and results go out through LiveData and one-shot
 * events. onCreate must run first, because it sets glideRequestManager and the social attachment
 * that sendAlert uploads.
 */
package com.lornenex.communicator.ui.alert

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.lornenex.communicator.R
import com.lornenex.communicator.config.SharedPrefManager
import com.lornenex.communicator.data.AlertsDataSource
import com.lornenex.communicator.data.FeedbackDataSource
import com.lornenex.communicator.data.SeverityAssessmentDataSource
import com.lornenex.communicator.data.SurveysDataSource
import com.lornenex.communicator.domain.alert.isPoll
import com.lornenex.communicator.domain.alert.toAlertDefaults
import com.lornenex.communicator.service.alert.AlertManager
import com.lornenex.communicator.service.analytics.AnalyticsManager
import com.lornenex.communicator.ui.base.BaseActivity
import com.lornenex.communicator.ui.core.AlertIntent
import com.lornenex.communicator.ui.translation.TranslationHelper
import com.lornenex.communicator.util.AppViewModel
import com.lornenex.core.livedata.Event
import com.lornenex.core.livedata.LiveEvent
import com.lornenex.core.livedata.event
import com.lornenex.core.livedata.postEvent
import com.lornenex.core.logger.AppLogger
import com.lornenex.core.utility.GsonHelper
import com.lornenex.core.utility.RetryInfo
import com.lornenex.core.utility.RxScheduler
import com.lornenex.core.utility.httpCode
import com.lornenex.core.utility.isHttp4xx
import com.lornenex.core.utility.tryParseExtra
import com.lornenex.core.view.ViewHelper
import com.lornenex.tamarack.model.AlertConfirmation
import com.lornenex.tamarack.model.AlertDefaults
import com.lornenex.tamarack.model.AlertSentStatus
import com.lornenex.tamarack.model.AlertSettings
import com.lornenex.tamarack.model.AlertType
import com.lornenex.tamarack.model.FileDetails
import com.lornenex.tamarack.model.PreviewTextMessageResponse
import com.lornenex.tamarack.model.Questionnaire
import com.lornenex.tamarack.model.Recipient
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

import java.util.concurrent.atomic.AtomicBoolean

/**
 * Results go out on the LiveData fields below. Recoverable failures post a RetryInfo whose action
 * calls the same method again with the same arguments.
 */
class AlertDetailsViewModel(
    application: Application,
    scheduler: RxScheduler,
    analytics: AnalyticsManager,
    private val alertsDataSource: AlertsDataSource,
    private val questionnaireDataSource: SeverityAssessmentDataSource,
    private val surveysDataSource: SurveysDataSource,
    private val feedbackDataSource: FeedbackDataSource,
    private val alertManager: AlertManager,
    private val prefManager: SharedPrefManager,
    val translateHelper: TranslationHelper
) : AppViewModel(application, scheduler, analytics) {

    /**
     * Number of requests now in flight. isBusyLive stays true while this is above zero.
     */
    private var busyCount: Int = 0

    val alertSettingsLive = MutableLiveData<AlertSettings?>()
    /**
     * The getter reads the LiveData's current value, but the setter uses postValue. A read just
     * after a set can therefore still return the old value until the main thread applies the
     * posted one.
     */
    var alertSettings: AlertSettings?
        get() = alertSettingsLive.value
        @SuppressLint("NullSafeMutableLiveData")
        set(value) {
            // Only non-null settings are written to the manager. A null still clears the LiveData.
            if (value != null) alertManager.put(value)
            alertSettingsLive.postValue(value)
        }
    val textPreviewLive = MutableLiveData<PreviewTextMessageResponse>()
    val sendSuccessEvent = LiveEvent<AlertSentStatus>()
    val sendFailureEvent = LiveEvent<Throwable>()
    val viewDetailsEvent = LiveEvent<Int>()
    val showMessageLive = MutableLiveData<Int>()
    /**
     * Assigned in onCreate, so reading it before onCreate has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var glideRequestManager: RequestManager
        private set

    /**
     * When set, sendAlert sends these in place of defaults converted from alertSettings.
     */
    var alertDefaults: AlertDefaults? = null
    private var socialAttachment: FileDetails? = null
    /**
     * True from subscription until the sendAlert request ends, whether it succeeds or fails.
     */
    var sendInProgress: Boolean = false

    val questionnaireLive = MutableLiveData<Questionnaire>()
    val questionnaireFailureEvent = LiveEvent<Throwable>()

    val surveyResponseIdLive = MutableLiveData<String>()

    val alertResultLive = MutableLiveData<Recipient>()

    val confirmationLive = MutableLiveData<AlertConfirmation>()

    /**
     * While a fetch is running, these flags make repeat calls of the same fetch return without
     * starting another request.
     */
    private val fetchSurveyResponseInProgress = AtomicBoolean(false)
    private val fetchAlertResultInProgress = AtomicBoolean(false)

    fun onCreate(activity: BaseActivity) {
        // May be null when the intent has no such extra. The value is passed unchanged to
        // sendAlert.
        socialAttachment = activity.intent?.tryParseExtra("SOCIAL_ATTACHMENT", FileDetails::class.java)
        glideRequestManager = Glide.with(activity)
    }

    @JvmOverloads
    fun fetchAlertDetails(activity: Activity?, force: Boolean = false) {
        // A null activity makes the call a no-op, because the alert id and the cached alert both
        // come from its intent.
        if (activity == null) return

        val existing = alertSettings
        val alertId = AlertIntent.getAlertId(activity)

        // Without force, an alert that is already loaded is not fetched again.
        if (force || existing == null) {
            // On first load, the cached settings and defaults are shown at once, before the
            // network result replaces them.
            if (existing == null && alertManager.hasAlert(activity)) {
                alertDefaults = AlertIntent.getAlertDefaults(activity, alertManager)
                alertSettings = AlertIntent.getAlertSettings(activity, alertManager)
            }

            // An id of zero or below skips the network fetch, leaving only the cached data, if
            // any.
            if (alertId > 0) {
                disposables.add(
                    alertsDataSource.getAlert(alertId, AlertIntent.isSent(activity))
                        .compose(scheduler.singleIo())
                        .doOnSubscribe { asyncStarted() }
                        .doFinally { asyncCompleted() }
                        .subscribe(
                            { alertSettings = it },
                            {
                                analytics.recordError(
                                    logger.tag,
                                    "failed to get alert details: $alertId",
                                    it
                                )
                                retryLive.value = Event(
                                    RetryInfo(R.string.error_dialog_title_individual_sent_alert_details, null, true, null) {
                                        fetchAlertDetails(activity, force)
                                    }
                                )
                            }
                        )
                )
            }
        }
    }

    /**
     * Posts true only on the idle-to-busy change, so overlapping requests do not post repeatedly.
     */
    fun asyncStarted() {
        busyCount++
        if (isBusyLive.value != true) isBusyLive.postValue(true)
    }

    /**
     * For example, with two requests in flight the count is 2. The first completion takes it to 1
     * and stays busy; the second takes it to 0 and posts false. Clamping at zero keeps an extra
     * completion from leaving the count negative.
     */
    fun asyncCompleted() {
        busyCount--
        if (busyCount < 0) busyCount = 0
        if (busyCount == 0 && isBusyLive.value == true) isBusyLive.postValue(false)
    }

    /**
     * Acts only for a received alert that requests confirmation and is not yet confirmed. The
     * confirmHash comes from alertResultLive, so fetchAlertResult must have succeeded first.
     */
    fun acknowledgeReceipt(activity: Activity?) {
        if (!AlertIntent.isReceived(activity)) return

        if (alertSettings?.requestConfirmation != true) return

        if (alertResultLive.value?.confirm == true) return
        val hash = alertResultLive.value?.confirmHash ?: return

        // Repeated taps carrying the same hash are ignored.
        if (ViewHelper.isDoubleClick(hash)) return

        // Uses the server's confirmation, or builds one locally when there is none. It changes the
        // confirm flag on the existing result object in place instead of posting a new result.
        fun notifyConfirmed(confirm: AlertConfirmation?) {
            val data = confirm ?: AlertConfirmation().confirm(true).confirmHash(hash).alertId(alertSettings?.id)
            alertResultLive.value?.confirm = data.confirm
            toastLive.postValue(Event(getString(R.string.alert_receipt_confirmed)))
            confirmationLive.postValue(data)
        }

        disposables.add(
            alertsDataSource.acknowledgeAlertReceipt(hash)
                .compose(scheduler.singleIo())
                .doOnSubscribe { asyncStarted() }
                .doFinally { asyncCompleted() }
                .subscribe({
                    notifyConfirmed(it)
                }, { error ->
                    logger.d("error for confirm response for hash=$hash: $error")

                    // 409 counts as success. Any other 4xx only shows a toast, since retrying
                    // would not help, while other errors offer a retry.
                    when {
                        // a conflict is handled as an already confirmed receipt
                        error.httpCode == 409 -> notifyConfirmed(null)

                        error.isHttp4xx() -> toastLive.postValue(Event(getString(R.string.alert_receipt_confirm_error)))

                        else -> retryLive.postValue(Event(RetryInfo(R.string.alert_receipt_confirm_error, null, true, null) {
                            acknowledgeReceipt(activity)
                        }))
                    }
                })
        )
    }

    /**
     * Returns early when a result is already loaded (unless force is set), when the alert was not
     * received, or when the id is not positive.
     */
    fun fetchAlertResult(activity: Activity?, force: Boolean = false) {
        if (alertResultLive.value != null && force.not()) return

        if (!AlertIntent.isReceived(activity)) return

        val alertId = AlertIntent.getAlertId(activity)
        if (alertId <= 0) return

        // Non-poll alerts need the result only when confirmation is requested, because
        // acknowledgeReceipt reads its confirmHash.
        if (AlertIntent.isPoll(activity).not()) {
            if (alertSettings?.requestConfirmation != true) return
        }

        if (fetchAlertResultInProgress.get()) return

        disposables.add(
            alertsDataSource.getAlertReceivedResults(alertId)
                .compose(scheduler.singleIo())
                .doOnSubscribe {
                    fetchAlertResultInProgress.set(true)
                    asyncStarted()
                }
                .doFinally {
                    fetchAlertResultInProgress.set(false)
                    asyncCompleted()
                }
                .subscribe(
                    { alertResultLive.postValue(it) },
                    { error ->
                        logger.d("error for results response for alertId=$alertId: $error")
                        // The error text depends on the loaded settings, not the intent's poll
                        // flag. With no settings loaded it falls back to the alert message.
                        val isPoll = alertSettings?.isPoll() == true
                        val messageId = if (isPoll) R.string.error_retrieving_poll_results else R.string.error_retrieving_alert_results
                        retryLive.postValue(Event(RetryInfo(messageId, null, true, null) {
                            fetchAlertResult(activity, force)
                        }))
                    }
                )
        )
    }

    /**
     * Has no guard, so each call starts a new request.
     */
    fun fetchQuestionnaire() {
        disposables.add(
            questionnaireDataSource.getQuestionnaire()
                .compose(scheduler.singleIo())
                .doOnSubscribe { asyncStarted() }
                .doFinally { asyncCompleted() }
                .subscribe(
                    { questionnaireLive.value = it },
                    { questionnaireFailureEvent.postEvent(it) }
                )
        )
    }

    fun fetchSurveyResponseId(activity: Activity?) {
        // Only a non-empty id stops a new lookup. An empty string, stored when nothing was found
        // or the request failed, lets the next call try again.
        if (surveyResponseIdLive.value?.isNotEmpty() == true) return

        val surveyId = alertSettings?.message?.survey?.recipient?.survey?.id ?: return
        if (!AlertIntent.isReceived(activity)) return
        val alertId = AlertIntent.getAlertId(activity)
        if (alertId <= 0) return

        if (fetchSurveyResponseInProgress.get()) return

        // Switches to the UI scheduler explicitly, so the callbacks below can set LiveData values
        // directly.
        disposables.add(
            surveysDataSource.getMyResponseId(surveyId, "alertId", alertId.toString())
                .subscribeOn(scheduler.io())
                .observeOn(scheduler.ui())
                .doOnSubscribe {
                    fetchSurveyResponseInProgress.set(true)
                    asyncStarted()
                }
                .doFinally {
                    fetchSurveyResponseInProgress.set(false)
                    asyncCompleted()
                }
                .subscribe(
                    { optional ->
                        val result = optional.value
                        val found = if (!result.isNullOrEmpty()) "found" else "no"
                        logger.d("$found related response for surveyId=$surveyId + relatedId=$alertId: $result")
                        // A missing id is stored as an empty string, so observers never get null
                        // from this lookup.
                        surveyResponseIdLive.value = result ?: ""
                    },
                    { error ->
                        logger.d("error for related response for surveyId=$surveyId + relatedId=$alertId: $error")
                        surveyResponseIdLive.value = ""
                    }
                )
        )
    }

    fun fetchTextMessagePreview() {
        // Fetched at most once successfully. A failure is only logged, so a later call tries
        // again.
        if (textPreviewLive.value != null) return

        val settings = alertSettings ?: return

        // A preview is requested only when the text message channel is set to send.
        val sendTextMessage = settings.channels?.textMessage?.send == true
        if (sendTextMessage.not()) return

        disposables.add(
            alertsDataSource.getTextMessagePreview(settings)
                .compose(scheduler.singleIo())
                .doOnSubscribe { asyncStarted() }
                .doFinally { asyncCompleted() }
                .subscribe(
                    { textPreviewLive.value = it },
                    { error ->
                        logger.w("failed to fetch text message preview", error)
                    }
                )
        )
    }

    /**
     * The check is strictly greater than the limit: 50 unique contacts gives false and 51 gives
     * true. Missing settings or recipients count as 0.
     */
    fun hasManyRecipients(): Boolean {
        val uniqueCount = alertSettings?.recipients?.uniqueContactCount ?: 0
        return uniqueCount > MANY_RECIPIENTS
    }

    /**
     * Clearing the disposables cancels any pending requests, so no callback runs on this model
     * after it is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        translateHelper.destroy()
        disposables.clear()
    }

    companion object {
        private val logger = AppLogger.get(this)

        private const val MANY_RECIPIENTS = 50
    }

    /**
     * Uses -1 as the id when no settings are loaded. It does not touch the busy counter, and the
     * outcome is shown through showMessageLive.
     */
    fun reportFailure() {
        val alertId = alertSettings?.id ?: -1

        val data = AlertFailedReport(
            alertId = alertId,
            sessionId = analytics.sessionId
        )
        val json = GsonHelper.toJson(data)
        disposables.add(
            feedbackDataSource.sendFeedback("Alert Failed to Send Report. $json")
                .compose(scheduler.singleIo())
                .subscribe({
                    showMessageLive.value = R.string.failure_report_success
                }, {
                    showMessageLive.value = R.string.failure_report_failure
                })
        )
    }

    fun sendAlert() {
        // Returns silently when neither explicit defaults nor loaded settings exist.
        val data: AlertDefaults = alertDefaults ?: alertSettings?.toAlertDefaults(null) ?: return
        disposables.add(
            alertsDataSource.sendAlert(data, socialAttachment)
                .compose(scheduler.singleIo())
                .doOnSubscribe {
                    sendInProgress = true
                    asyncStarted()
                }
                .doFinally {
                    sendInProgress = false
                    asyncCompleted()
                }
                .subscribe({ status ->
                    event(sendSuccessEvent, status)
                    // Marks the sent and received alert lists for refresh, then clears the saved
                    // draft for this alert type, or for the default type when none is set.
                    prefManager.isAlertsSentRefreshPending = true
                    prefManager.setAlertsReceivedRefreshPending(true)
                    prefManager.clearSavedDraft(data.alertType?.value ?: AlertType.DEFAULT.value)
                }, {
                    logger.w("sendAlert error", it)
                    event(sendFailureEvent, it)
                })
        )
    }

    /**
     * Serialized to JSON by GsonHelper and appended to the feedback text sent by reportFailure.
     */
    data class AlertFailedReport(
        val alertId: Int,
        val sessionId: String?
    )
}

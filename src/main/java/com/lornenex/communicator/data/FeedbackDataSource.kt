/*
 * Posts mobile feedback to the feedback API, either as plain text or as a request to delete the
 * account. Both paths share buildRequest, which puts the current date and time, app version,
 * device ids and session user details into one MobileFeedback. requestAccountDelete then adds a
 * requestType extra set to "deleteAccount" on top of the shared fields.
 */
package com.lornenex.communicator.data

import android.app.Application
import com.lornenex.communicator.auth.Session
import com.lornenex.communicator.config.AppConfig
import com.lornenex.communicator.config.SharedPrefManager
import com.lornenex.core.analytics.AttributeKey
import com.lornenex.core.api.ApiClient
import com.lornenex.core.api.DataSource
import com.lornenex.core.utility.DateHelper
import com.lornenex.core.utility.getDisplayVersion
import com.lornenex.tamarack.api.FeedbackApi
import com.lornenex.tamarack.model.MobileFeedback
import com.lornenex.tamarack.model.MobileFeedbackStatus
import io.reactivex.Single
import java.util.Date
import java.util.Locale

class FeedbackDataSource(
    private val prefManager: SharedPrefManager,
    private val session: Session,
    application: Application,
    apiClient: ApiClient
) : DataSource<FeedbackApi>(FeedbackApi::class.java, apiClient) {

    private val appContext = application.applicationContext

    /**
     * feedback may be null here, so a deletion request can be sent with no text.
     */
    fun requestAccountDelete(feedback: String?): Single<MobileFeedbackStatus> =
        api.postMobileFeedback(buildRequest(feedback).putExtrasItem(REQUEST_TYPE, "deleteAccount"))

    fun sendFeedback(feedback: String): Single<MobileFeedbackStatus> =
        api.postMobileFeedback(buildRequest(feedback))

    private fun buildRequest(text: String?): MobileFeedback {
        // One Date feeds both the submit date and the submit time, so the two fields describe the
        // same moment.
        val date = Date()
        return MobileFeedback()
            .applicationName(APP_NAME)
            .applicationVersion(appContext.getDisplayVersion())
            .submitDate(DateHelper.dateToCharSequenceDate(date).toString())
            .submitTime(DateHelper.dateToCharSequenceTime(date).toString())
            .deviceUId(prefManager.getUniqueDeviceId())
            .deviceToken(prefManager.registrationToken)
            .feedbackText(text)
            .putExtrasItem(AttributeKey.AdminId.key, session.user.id?.toString() ?: "unknown")
            .putExtrasItem(AttributeKey.ContactId.key, session.user.contact?.hkId?.toString() ?: "unknown")
            .putExtrasItem(AttributeKey.CredentialId.key, session.user.identity?.id?.toString() ?: "unknown")
            .putExtrasItem(AttributeKey.Tenant.key, session.user.agency ?: "unknown")
            .putExtrasItem(AttributeKey.BuildFlavor.key, AppConfig.getVariant())
            .putExtrasItem(AttributeKey.DeviceLocale.key, Locale.getDefault().toString())
    }

    companion object {
        const val APP_NAME = "Example-Android"
        const val REQUEST_TYPE = "requestType"
        const val FEEDBACK_EMAIL = "mobile.feedback@mail.example"
    }
}

/*
 * Asks the view model to load details for both surveys an alert's message can carry, the sender
 * survey first and then the recipient survey. Each is passed as is, so null is passed when the
 * message or survey is absent.
 */
package com.lornenex.communicator.ui.alert.create.helpers

import com.lornenex.communicator.ui.alert.create.CreateAlertViewModel
import com.lornenex.core.logger.AppLogger
import com.lornenex.tamarack.model.AlertDefaults
import com.lornenex.tamarack.model.SurveySummary

object AlertSurveyHelper {
    private val logger = AppLogger.get(this)

    fun prepareSettings(alert: AlertDefaults, builder: CreateAlertViewModel) {
        // Sender/Caller survey
        var newId: SurveySummary? = alert.message?.survey?.sender
        builder.fetchSurveyDetails(newId, alert)

        // Recipient/Contact survey
        newId = alert.message?.survey?.recipient
        builder.fetchSurveyDetails(newId, alert)
    }
}

/*
 * Merges a set of alert defaults into the alert being built in the view model's alertWorking.
 * prepareDefaults first normalizes the defaults and applies field settings to both objects, then
 * the trigger decides which incident, priority and survey values are copied across. Channel
 * merging runs only when the view model requires alert priority. It passes channels through Gson
 * JsonObjects so that per-channel user settings are kept while the send flags follow the defaults.
 * updateDismissInfoForEtn separately extends a dismissible notice when the ETN channel is
 * selected.
 */
package com.lornenex.communicator.ui.alert.create.helpers

import com.lornenex.communicator.R
import com.lornenex.communicator.domain.alert.getPriority
import com.lornenex.communicator.domain.alert.initAlertDefaults
import com.lornenex.communicator.domain.alert.initSurveySender
import com.lornenex.communicator.domain.alert.isRarf
import com.lornenex.communicator.ui.alert.create.AlertConfig
import com.lornenex.communicator.ui.alert.create.CreateAlertViewModel
import com.lornenex.communicator.util.DismissibleInfo
import com.lornenex.core.utility.GsonHelper
import com.lornenex.core.utility.toGson
import com.lornenex.tamarack.model.AlertDefaults
import com.lornenex.tamarack.model.ChannelSettings
import com.google.gson.JsonObject

object AlertDefaultsHelper {

    /**
     * Changes params only when the working alert's etn channel has send set to true. A null
     * channel set or etn leaves params untouched. Otherwise the key gets a suffix, so it differs
     * from the notice's key when ETN is not selected.
     */
    fun updateDismissInfoForEtn(
        builder: CreateAlertViewModel,
        params: DismissibleInfo
    ) {
        val etn = builder.alertWorking.channels?.etn
        val show = etn?.send == true
        if (!show) return

        params.key += "_with_etn"
        params.message += "\n\n" +
                builder.app.getString(R.string.etn_will_be_deselected_for_non_emergency)
    }

    fun prepareDefaults(
        defaults: AlertDefaults,
        builder: CreateAlertViewModel,
        config: AlertConfig,
        trigger: String?
    ): Boolean {
        val isRarf = defaults.isRarf()
        // RARF defaults get an empty mandatory group list before initialization. Nothing changes
        // if recipients is null.
        if (isRarf) {
            defaults.recipients?.mandatoryGroupIds = mutableListOf()
        }

        defaults.initAlertDefaults(config = config)

        // Both the defaults and the working alert are prepared against the defaults' field list.
        AlertFieldsHelper.prepareSettings(defaults, builder, defaults.fields)
        AlertFieldsHelper.prepareSettings(builder.alertWorking, builder, defaults.fields)

        // Only "priority", "incident" and "incident-v2" merge values and return true. Any other
        // trigger, null included, returns false after the preparation above.
        return when (trigger) {
            "priority" -> {
                mergePriorityDefaults(defaults, builder)
                mergeSurveyDefaults(defaults, builder)
                true
            }

            "incident",
            "incident-v2" -> {
                mergeIncidentDefaults(defaults, builder)
                mergePriorityDefaults(defaults, builder)
                mergeSurveyDefaults(defaults, builder)
                true
            }

            else -> false
        }
    }

    /**
     * The priority lands only if the working alert has a message. Channels are merged only when
     * the required alert priority is in use.
     */
    fun mergePriorityDefaults(defaults: AlertDefaults, builder: CreateAlertViewModel) {
        builder.alertWorking.message?.priority = defaults.getPriority()
        if (builder.useRequiredAlertPriority) {
            mergeChannelDefaults(defaults, builder)
        }
    }

    fun mergeChannelDefaults(defaults: AlertDefaults, builder: CreateAlertViewModel) {
        val baseWorking = builder.alertWorking

        // get the channel keys to preserve checkbox statuses
        val keys = mutableListOf<String>()
        keys += "eas"
        keys += "email"
        keys += "fax"
        keys += "push"
        keys += "textMessage"
        keys += "voice"

        // get a json object from both base and
        // alert defaults which requires for it to
        // be converted into a json object first
        val defaultsChannels = GsonHelper.parseJson(
            (defaults.channels?.toGson() ?: "{}"),
            JsonObject::class.java
        )
        val baseChannels = GsonHelper.parseJson(
            (baseWorking.channels?.toGson() ?: "{}"),
            JsonObject::class.java
        )

        // For example, defaults push send true with no base push turns the base into {send:false},
        // then send becomes true. Defaults voice send false with base voice send true gives send
        // false and keeps the other voice fields. If neither side sends, the base entry is put
        // back as is, and a missing one is stored as a JSON null.
        keys.forEach { key ->
            val selectedDefaults = defaultsChannels.getAsJsonObject(key)
            var selectedBase = baseChannels.getAsJsonObject(key)

            // we only care about channels which are selected in either defaults or base alerts
            val initShouldSend = selectedDefaults?.get("send")?.asBoolean == true
            val shouldSend = initShouldSend ||
                    selectedBase?.get("send")?.asBoolean == true
            if (shouldSend) {
                // because this channel is selected, we need to grab deterministic
                // settings from base working alert if the value of any setting is not deterministic;
                // we don't want to replace or lose user-defined overrides if possible
                if (selectedBase == null) {
                    selectedBase = GsonHelper.parseJson(
                        """{ send: false }""",
                        JsonObject::class.java
                    )
                }
                // replace the send field with the value from the defaults
                selectedBase.remove("send")
                selectedBase.addProperty("send", initShouldSend)
            }

            baseChannels.remove(key)
            baseChannels.add(key, selectedBase)
        }
        val mergedChannels = baseChannels.toGson()
        // The rebuilt ChannelSettings replaces the old object, and channel keys outside the list
        // carry over from the base JSON. The text and voice contact values that follow are copied
        // from the defaults even when they are null there, which clears the working values.
        baseWorking.channels = GsonHelper.parseJson(mergedChannels, ChannelSettings::class.java)

        // take text message info from the defaults
        baseWorking.channels?.textMessage?.primary = defaults
            .channels
            ?.textMessage
            ?.primary
        baseWorking.channels?.textMessage?.secondary = defaults
            .channels
            ?.textMessage
            ?.secondary

        // repeat for voice
        baseWorking.channels?.voice?.cellPhone = defaults
            .channels
            ?.voice
            ?.cellPhone
        baseWorking.channels?.voice?.businessPhone = defaults
            .channels
            ?.voice
            ?.businessPhone
        baseWorking.channels?.voice?.homePhone = defaults
            .channels
            ?.voice
            ?.homePhone

        // The ETN check runs last, on the fully rebuilt channels.
        AlertChannelsHelper.autoDeselectEtnIfNonEmergency(builder, baseWorking)
    }

    /**
     * Null values in the defaults overwrite working values. Message fields are set only when the
     * working alert has a message.
     */
    fun mergeIncidentDefaults(defaults: AlertDefaults, builder: CreateAlertViewModel) {
        val working = builder.alertWorking
        working.message?.incident = defaults.message?.incident
        working.message?.incidentId = defaults.message?.incidentId
        working.message?.incidentEvent = defaults.message?.incidentEvent
        working.recipients?.mandatoryGroupIds = defaults.recipients?.mandatoryGroupIds
        working.severityAssessmentId = defaults.severityAssessmentId
        working.message?.severityAssessment = defaults.message?.severityAssessment
    }

    /**
     * Runs only when the defaults carry a survey sender.
     */
    fun mergeSurveyDefaults(defaults: AlertDefaults, builder: CreateAlertViewModel) {
        defaults.message?.survey?.sender?.let { sender ->
            builder.alertWorking.message?.initSurveySender(sender)
        }
    }


}

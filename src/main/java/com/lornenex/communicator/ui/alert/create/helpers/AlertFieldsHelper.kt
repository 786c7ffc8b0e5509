/*
 * Prepares an alert form's field list before it is shown. prepareSettings picks the list to work
 * on, makes the priority-related fields required, reorders the list, and marks the message or poll
 * fields required. It then drops or configures the location field and clears message data for any
 * field that is missing. Sorting runs in three passes: the message or poll neighbours first, then
 * geoFencing relative to recipients, then the template, incident, incident-v2 and priority fields
 * moved to the top. The list is changed in place and then assigned to alert.fields.
 */
package com.lornenex.communicator.ui.alert.create.helpers

import com.lornenex.communicator.domain.alert.containsField
import com.lornenex.communicator.domain.alert.findField
import com.lornenex.communicator.domain.alert.moveFieldToIndex
import com.lornenex.communicator.domain.alert.moveFieldWithReferenceField
import com.lornenex.communicator.ui.alert.create.CreateAlertViewModel
import com.lornenex.tamarack.model.AlertDefaults
import com.lornenex.tamarack.model.AlertType
import com.lornenex.tamarack.model.Field

object AlertFieldsHelper {

    fun prepareSettings(alert: AlertDefaults, builder: CreateAlertViewModel, toApply: MutableList<Field>?) {
        // A null or empty toApply falls back to builder.alertFields, so an empty override never
        // wipes the form.
        val alertFields = when {
            toApply.isNullOrEmpty() -> builder.alertFields
            else -> toApply
        }
        // Required fields are applied before sorting, so a priority field appended here is still
        // moved to the top by the priority pass.
        applyRequiredFields(builder, alertFields)
        sortAlertFieldsWithBuilder(builder, alertFields)

        if (builder.isPollActivity) {
            // explicitly required
            alertFields.findField("pollQuestion")?.required = true
            alertFields.findField("pollOptions")?.required = true
        } else {
            // explicitly required
            alertFields.findField("message")?.required = true
        }

        // With Google Maps disabled, the location field is removed. Otherwise an autofill field
        // switches autofill on and clears the stored location, but only while locationAutoFill is
        // still null, so a later call keeps the user's choice.
        alertFields.findField("location")?.also {
            if (!builder.config.isGoogleMapsEnabled) {
                alertFields?.remove(it)
            } else if (it.autofill == true && builder.locationAutoFill == null) {
                builder.locationAutoFill = true
                alert.location = null
            }
        }

        // When a field is absent, its matching data on alert.message is cleared, so the alert
        // holds no value for a field the form does not show.
        if (!alertFields.containsField("incident")) {
            alert.message?.incident = null
            alert.message?.incidentId = null
        }

        if (!alertFields.containsField("incident-v2")) {
            alert.message?.incidentEvent = null
        }

        if (!alertFields.containsField("severityAssessment")) {
            alert.message?.severityAssessment = null
        }

        if (!alertFields.containsField("surveySender")) {
            alert.message?.survey?.sender = null
        }

        if (!alertFields.containsField("surveyRecipient")) {
            alert.message?.survey?.recipient = null
        }

        // replace fields with fields variable
        // fields may have been sorted or had missing priority field applied
        alert.fields = alertFields
    }

    /**
     * Example: trigger "incident-v2" with useRequiredAlertPriority false gives true, while
     * "priority" or any trigger with required priority on gives false.
     */
    fun isPartialTrigger(builder: CreateAlertViewModel, trigger: String?) =
        !builder.useRequiredAlertPriority && trigger in listOf("incident", "incident-v2")

    fun applyRequiredFields(
        builder: CreateAlertViewModel,
        fields: MutableList<Field>?
    ) {
        // Precedence is incident-v2, then incident, then priority, and only the first one found is
        // made required. For example, a list with incident and priority keeps incident as required
        // and removes priority.
        if (!builder.useRequiredAlertPriority) return

        val incidentV2Field = fields.findField("incident-v2")
        if (incidentV2Field != null) {
            incidentV2Field.required = true

            fields?.removeIf { it.name == "incident" } // make sure legacy field is removed
            fields?.removeIf { it.name == "priority" } // make sure priority field is removed

            return
        }

        val incidentField = fields.findField("incident")
        if (incidentField != null) {
            incidentField.required = true

            fields?.removeIf { it.name == "priority" } // make sure priority field is removed

            return
        }

        val priorityField = fields.findField("priority")
        if (priorityField != null) {
            priorityField.required = true
            return
        }

        // priority field is not in config, add it
        fields?.add(Field().apply {
            name = "priority"
            required = true
        })
    }

    fun sortAlertFieldsWithBuilder(builder: CreateAlertViewModel, fields: MutableList<Field>?) {
        sortAlertFields(
            formType = builder.activityAlertType,
            fields = fields,
            useRecipientsV2 = true,
            useAlertPriorityV2 = builder.useRequiredAlertPriority,
        )
    }

    fun sortAlertFields(
        formType: AlertType,
        fields: MutableList<Field>?,
        useRecipientsV2: Boolean,
        useAlertPriorityV2: Boolean,
    ) {
        // The priority pass runs last, so its fields take the first positions even after the
        // message moves.
        if (fields == null) return

        // Message and Survey fields sort order
        sortFieldsForCombinedMessage(formType, fields)

        // Targeting / Recipients
        if (useRecipientsV2) sortFieldsForRecipientsNext(fields)

        // The Alert Priority (Template, Incident & Priority)
        if (useAlertPriorityV2) sortFieldsForAlertPriorityNext(fields)
    }

    private fun sortFieldsForCombinedMessage(formType: AlertType?, fields: MutableList<Field>) {
        // Null and every type other than POLL use the message ordering.
        if (formType == AlertType.POLL) {
            sortPollFieldsForMessageNext(fields)
        } else {
            sortAlertFieldsForMessageNext(fields)
        }
    }

    private fun sortPollFieldsForMessageNext(fields: MutableList<Field>?) {
        if (fields == null) return

        val foundPollQuestion = fields.any { it.name == "pollQuestion" }
        if (!foundPollQuestion) return

        // Each move is placed relative to pollQuestion's current position, so the order of these
        // calls decides the final order of the neighbours.
        fields.moveFieldWithReferenceField("channels", "pollQuestion", 1)
        fields.moveFieldWithReferenceField("pollOptions", "pollQuestion", 1)

        fields.moveFieldWithReferenceField("priority", "pollQuestion", 0)
        fields.moveFieldWithReferenceField("subject", "pollQuestion", 0)
    }

    private fun sortAlertFieldsForMessageNext(fields: MutableList<Field>?) {
        if (fields == null) return

        val foundMessage = fields.any { it.name == "message" }
        if (!foundMessage) return

        // The same pattern as the poll pass, but anchored on message; a form without message is
        // left unsorted.
        fields.moveFieldWithReferenceField("social", "message", 1)
        fields.moveFieldWithReferenceField("channels", "message", 1)

        fields.moveFieldWithReferenceField("priority", "message", 0)
        fields.moveFieldWithReferenceField("subject", "message", 0)
    }

    private fun sortFieldsForRecipientsNext(fields: MutableList<Field>?) {
        if (fields == null) return

        val isTargetingField = fields.any { it.name == "recipients" }
        if (!isTargetingField) return

        // geoFencing is only moved when a recipients field exists to anchor it.
        fields.moveFieldWithReferenceField("geoFencing", "recipients", 1)
    }

    private fun sortFieldsForAlertPriorityNext(fields: MutableList<Field>?) {
        if (fields == null) return

        val startingIndex = 0
        var nextIndex = startingIndex

        // nextIndex advances only when a field was placed, so the fields that exist pack together
        // from index 0. For example, with no template, incident goes to 0 and priority to 1.
        var isFieldSet = fields.moveFieldToIndex("template", nextIndex)
        if (isFieldSet) nextIndex++

        isFieldSet = fields.moveFieldToIndex("incident", nextIndex)
        if (isFieldSet) nextIndex++

        isFieldSet = fields.moveFieldToIndex("incident-v2", nextIndex)
        if (isFieldSet) nextIndex++

        fields.moveFieldToIndex("priority", nextIndex)
    }
}

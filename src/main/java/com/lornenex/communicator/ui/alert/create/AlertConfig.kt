package com.lornenex.communicator.ui.alert.create

import android.os.Bundle
import com.lornenex.communicator.domain.alert.getPriority
import com.lornenex.communicator.domain.alert.getPriorityOrNull
import com.lornenex.communicator.domain.alert.initTemplate
import com.lornenex.communicator.ui.core.AlertIntent
import com.lornenex.core.utility.GsonHelper
import com.lornenex.core.utility.asValidIntegerIdOrNull
import com.lornenex.core.utility.isValidIntegerId
import com.lornenex.core.utility.tryParseGson
import com.lornenex.tamarack.model.AlertDefaults
import com.lornenex.tamarack.model.AlertType
import com.lornenex.tamarack.model.IncidentEvent
import com.lornenex.tamarack.model.IncidentSettings
import com.lornenex.tamarack.model.PriorityType
import com.lornenex.tamarack.model.SingleAlertDefaultsRequest
import com.lornenex.tamarack.model.Template

class AlertConfig(
    bundle: Bundle? = null,
    alertTemplate: Template? = null
) {
    val alert: AlertDefaults? get() = template?.alertSettings
    val templateId: Int? get() = template?.id

    var template: Template? = null
    /**
     * The init block has not run yet, so template is still null and only alertTemplate can supply
     * this starting value.
     */
    var alertType: AlertType? = alert?.alertType ?: alertTemplate?.alertType
    var priorityType: PriorityType? = null
    var incidentId: String? = null
    var incidentEvent: IncidentEvent? = null
    var relatedType: SingleAlertDefaultsRequest.RelatedTypeEnum? = null
    var relatedAlertId: Int? = null
    var relatedPollQuestionId: Int? = null
    var relatedPollOptionId: Int? = null
    var operationType: AlertIntent.OperationType? = null
    var resendAlertId: Int? = null

    init {
        // Use the bundled template if there is one, otherwise the one passed in.
        template = bundle?.getString("TEMPLATE")?.tryParseGson<Template>() ?: alertTemplate

        // The ALERT_TYPE extra wins; otherwise fall back to the template's alert type.
        val defaultAlertTypeStr = bundle?.getString("ALERT_TYPE", alert?.alertType?.value ?: alertTemplate?.alertType?.value)

        // Convert to an AlertType; unknown values keep the current type.
        alertType = when {
            defaultAlertTypeStr.equals(AlertType.POLL.value, ignoreCase = true) -> AlertType.POLL
            defaultAlertTypeStr.equals(AlertType.DEFAULT.value, ignoreCase = true) -> AlertType.DEFAULT
            else -> alertType
        }

        // This local shadows the property and is never null, so initTemplate and the id and name
        // overrides always have an object to write to. It then becomes the property, so alert and
        // templateId read from it.
        val template = template ?: Template()

        // Set priority type. Try getting it from the Intent, then from the alert, then from the incident.
        val defaultPriorityTypeStr = bundle?.getString("ALERT_PRIORITY_TYPE", alert?.getPriorityOrNull()?.value
            ?: incidentEvent?.getPriority()?.value)

        // Convert to PriorityType.
        priorityType = when {
            defaultPriorityTypeStr.equals(PriorityType.EMERGENCY.value, ignoreCase = true) -> PriorityType.EMERGENCY
            defaultPriorityTypeStr.equals(PriorityType.NON_EMERGENCY.value, ignoreCase = true) -> PriorityType.NON_EMERGENCY
            else -> null
        }

        // Initialize the template based on the alert type and priority.
        this.template = template

        // This gets the priority as it stands now. The INCIDENT and INCIDENT_EVENT overrides below
        // come after and are not passed here.
        template.initTemplate(alertType, priorityType)

        // The default of -1 marks a missing extra, which should come back as null so the template
        // keeps its own id.
        val templateId = bundle?.getInt("TEMPLATE_ID", -1).asValidIntegerIdOrNull()
        if (templateId != null) {
            template.id = templateId
        }

        bundle?.getString("TEMPLATE_NAME")?.let {
            template.name = it
        }

        // Now get the incident ID if we have one. The bundle may override the incident details.
        incidentId = bundle?.getString("INCIDENT_ID")
            ?: alert?.message?.incident?.id
            ?: alert?.message?.incidentId

        // Now see if there are some other defaults in the Bundle, overriding the priority and incidentID
        bundle?.getString("INCIDENT").tryParseGson<IncidentSettings>()?.apply {
            // First set the priority from the incident
            priorityType = priority ?: priorityType
            // Then use the incident's id, if it has one
            incidentId = id ?: incidentId
        }

        // Now the incident event. Its priority, if present, overrides the one from above.
        bundle?.getString("INCIDENT_EVENT").tryParseGson<IncidentEvent>()?.also {
            // Because the blocks run in this order, the priority source ranks as INCIDENT_EVENT,
            // then INCIDENT, then ALERT_PRIORITY_TYPE and the template.
            priorityType = it.getPriority() ?: priorityType
            incidentEvent = it
        }

        val relatedAlertSettings = alert?.related?.firstOrNull()

        // This is read once and used both as the related alert and as the alert being resent.
        val relatedAlertId = bundle?.getInt("ALERT_ID", -1).asValidIntegerIdOrNull()

        // Do we have an alert that has a relation, like a reply or a resend?
        // The relation type comes from the bundle, falling back to the template's first related alert.
        val alertRelationType = bundle?.getString("ALERT_RELATION_TYPE") ?: relatedAlertSettings?.alertRelationType?.value

        relatedType = alertRelationType?.let { SingleAlertDefaultsRequest.RelatedTypeEnum.fromValue(it) }

        // Without a relation type, the related alert and poll IDs stay null.
        if (!relatedType?.value.isNullOrEmpty()) {
            this.relatedAlertId = relatedAlertId ?: relatedAlertSettings?.relatedAlertId
            relatedPollQuestionId = bundle?.getInt("POLL_QUESTION_ID", -1).asValidIntegerIdOrNull()
            relatedPollOptionId = bundle?.getInt("POLL_OPTION_ID", -1).asValidIntegerIdOrNull()

            // A valid related alert ID means this is a default alert.
            if (this.relatedAlertId?.isValidIntegerId() == true) {
                // This replaces a POLL type set earlier.
                alertType = AlertType.DEFAULT
            }
        }

        operationType = bundle?.let {
            GsonHelper.tryParseJson(it.getString("OPERATION_TYPE"), AlertIntent.OperationType::class.java)
        }

        // When resending, the ALERT_ID extra is the alert being resent.
        if (operationType == AlertIntent.OperationType.RESEND_ALERT) {
            // This does not depend on a relation type being present.
            resendAlertId = relatedAlertId
        }
    }
}

/*
 * Maps alert, poll and incident state to drawable resource ids. The AlertSettings overload turns
 * the settings into four flags and hands them to the flag overload. That overload picks a table by
 * emergency, then by expiry, then by kind. Incident icons depend only on whether the event is
 * operations.
 */
package com.lornenex.communicator.util

import com.lornenex.boxwood.model.IncidentEventSummary
import com.lornenex.communicator.R
import com.lornenex.communicator.domain.alert.getPriority
import com.lornenex.communicator.domain.alert.isAlert
import com.lornenex.communicator.domain.alert.isPoll
import com.lornenex.communicator.domain.incident.isOperations
import com.lornenex.tamarack.model.AlertSettings
import com.lornenex.tamarack.model.PriorityType

object IconHelper {
    fun getAlertIcon(alert: AlertSettings, isExpired: Boolean): Int {
        // Only the EMERGENCY priority counts as emergency, and every other priority uses the
        // operational icons.
        return getAlertIcon(alert.getPriority() == PriorityType.EMERGENCY, isExpired, alert.isPoll(), alert.isAlert())
    }

    fun getAlertIcon(isEmergency: Boolean, isExpired: Boolean, isPoll: Boolean, isAlert: Boolean): Int {
        // In each branch alert is checked before poll, so an item flagged as both gets the alert
        // icon.
        val iconResId: Int = if (isEmergency) {
            when {
                !isExpired -> when {
                    isAlert -> R.drawable.ic_incident_alert_emergency_icon_30dp
                    isPoll -> R.drawable.ic_active_poll_icon_emergency_24dp
                    else -> run {
                        // This is a strange situation. It should be one of the 2...
                        val i = R.drawable.ic_active_operational_alert_24dp
                        i
                    }
                }
                else -> when {
                    isAlert -> R.drawable.expired_emergency_alert
                    isPoll -> R.drawable.expired_emergency_poll
                    else -> run {
                        // This is a strange situation. It should be one of the 2...
                        val i = R.drawable.ic_active_operational_alert_24dp
                        i
                    }
                }
            }
        }
        else {
            when {
                !isExpired -> when {
                    isAlert -> R.drawable.ic_active_operational_alert_24dp
                    isPoll -> R.drawable.ic_active_poll_icon_24dp
                    else -> {
                        // This is a strange situation. It should be one of the 2...
                        R.drawable.ic_active_operational_alert_24dp
                    }
                }
                else -> when {
                    isAlert -> R.drawable.expired_operational_alert
                    isPoll -> R.drawable.expired_operational_poll
                    else -> {
                        // This is a strange situation. It should be one of the 2...
                        R.drawable.ic_active_operational_alert_24dp
                    }
                }
            }
        }

        return iconResId
    }

    fun getEventIcon(event: IncidentEventSummary?): Int {
        // A null event counts as not operations, so it gets the emergency incident icon.
        return getIncidentIcon(event != null && event.isOperations())
    }

    fun getIncidentIcon(isOperations: Boolean): Int {
        return if (isOperations) {
            R.drawable.ic_incident_event_operations_24dp
        } else {
            R.drawable.ic_incident_event_emergency_24dp
        }
    }
}

/*
 * Decides whether an alert needs voice. It returns true when a priority option other than NONE is
 * set or the workflow has a key, and false otherwise, including when both settings are missing.
 */
package com.lornenex.communicator.ui.alert.create.helpers

import com.lornenex.tamarack.model.AlertDefaults
import com.lornenex.tamarack.model.PriorityOption

object AlertWorkflowHelper {

    fun isVoiceRequired(alert: AlertDefaults) : Boolean {
        if (alert.prioritySettings?.priorityOption != null &&
            alert.prioritySettings?.priorityOption != PriorityOption.NONE) {
            return true
        }
        if (alert.workflow?.key != null) {
            return true
        }
        return false
    }
}

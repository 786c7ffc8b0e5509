/*
 * Trims an alert's facility selection to a single entry. Both prepareSettings and preparePreview
 * apply the same trimming, and the builder argument is not used.
 */
package com.lornenex.communicator.ui.alert.create.helpers

import com.lornenex.communicator.ui.alert.create.CreateAlertViewModel
import com.lornenex.tamarack.model.AlertDefaults

object AlertFacilitiesHelper {

    fun isSelectionModeSingle(): Boolean {
        // facility selection is always restricted to a single entry
        return true
    }

    /**
     * take(1) keeps only the first facility. An empty or null list stays as it is.
     */
    fun maybeRestrictSelectionsToSingle(alert: AlertDefaults) {
        if (!isSelectionModeSingle()) return

        // restrict to top selected location
        alert.location?.facilities = alert
            .location
            ?.facilities
            ?.take(1)
    }

    fun prepareSettings(alert: AlertDefaults, builder:CreateAlertViewModel) {
        maybeRestrictSelectionsToSingle(alert)
    }

    fun preparePreview(alert: AlertDefaults) {
        maybeRestrictSelectionsToSingle(alert)
    }

}

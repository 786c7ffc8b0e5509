/*
 * Holds one labelled detail row, whose title doubles as its diff key.
 */
package com.lornenex.communicator.ui.incident.events.details

data class DetailsItem(val title: String, val value: String?, val textColor: String? = null) {
    val id: String
        get() = title
}

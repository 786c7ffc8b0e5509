package com.lornenex.communicator.ui.alert.create.helpers

import com.lornenex.tamarack.model.ChannelSettings
import com.lornenex.tamarack.model.FeatureCollection
import com.lornenex.tamarack.model.PriorityType

/**
 * The alert form fields whose property names are the field names the form is notified with.
 */
interface CreateAlertBuilder {
    val channels: ChannelSettings?
    val geoFencing: FeatureCollection?
    val priority: PriorityType?
}

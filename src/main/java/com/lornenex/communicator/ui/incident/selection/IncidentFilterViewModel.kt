/*
 * Keeps the incident filter state as LiveData: a toggle id that maps to an event classification,
 * and a free-text query.
 */
package com.lornenex.communicator.ui.incident.selection

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.lornenex.boxwood.model.EventClassification

class IncidentFilterViewModel : ViewModel() {
    val toggleIdLive = MutableLiveData<Int>()

    // toggle id 1 selects emergencies, 2 selects operations
    val classification: EventClassification?
        get() {
            // Any other id, or no value yet, gives null.
            return when (toggleIdLive.value) {
                1 -> EventClassification.EMERGENCY
                2 -> EventClassification.OPERATIONS
                else -> null
            }
        }

    val queryTextLive = MutableLiveData<String>()

    val queryText: String?
        get() = queryTextLive.value
}

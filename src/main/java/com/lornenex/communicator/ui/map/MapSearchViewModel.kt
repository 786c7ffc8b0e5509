/*
 * Passes a place chosen in search to observers as a one-shot event through onPlaceSelected.
 */
package com.lornenex.communicator.ui.map

import androidx.lifecycle.ViewModel

import com.lornenex.communicator.domain.map.PlaceModel
import com.lornenex.communicator.ui.core.SingleLiveEvent

class MapSearchViewModel : ViewModel() {

    val onPlaceSelectedEvent = SingleLiveEvent<PlaceModel>()

    fun onPlaceSelected(place: PlaceModel) {
        onPlaceSelectedEvent.value = place
    }
}

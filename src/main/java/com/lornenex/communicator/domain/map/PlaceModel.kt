/*
 * Immutable place with a location, name and address; each defaults to zero or empty.
 */
package com.lornenex.communicator.domain.map

data class PlaceModel(
    val location: LocationModel = LocationModel(0.0, 0.0),
    val name: String = "",
    val address: String = ""
)

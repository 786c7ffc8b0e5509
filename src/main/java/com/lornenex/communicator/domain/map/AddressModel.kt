/*
 * A street address string paired with its map coordinates.
 */
package com.lornenex.communicator.domain.map

data class AddressModel(val street: String, val location: LocationModel)

@file:JvmName("FacilitySelectionModelKt")

package com.lornenex.communicator.domain.map

/**
 * True for a null model as well as one with no facilities.
 */
fun FacilitySelectionModel?.isNullOrEmpty(): Boolean = this == null || this.isEmpty()

/*
 * A mutable list of handweave facilities, filled from boxwood, tamarack or view-model facilities
 * and converted back to tamarack. The list is kept sorted by name when entries go through
 * addFacility.
 */
package com.lornenex.communicator.domain.map

import com.lornenex.boxwood.model.FacilitiesViewModel
import com.lornenex.communicator.domain.facility.toHandweave
import com.lornenex.communicator.domain.facility.toTamarack
import com.lornenex.handweave.model.Facility
import com.lornenex.boxwood.model.Facility as BoxwoodFacility
import com.lornenex.tamarack.model.Facility as TamarackFacility

data class FacilitySelectionModel(val facilities: MutableList<Facility> = mutableListOf()) {

    fun isEmpty(): Boolean = facilities.isEmpty()

    /**
     * Replaces any facility with the same id and then re-sorts by name, so ids stay unique.
     * Returns this for chaining.
     */
    fun addFacility(facility: Facility): FacilitySelectionModel {
        facilities.find { it.id == facility.id }?.let { facilities.remove(it) }
        facilities.add(facility)
        if (facilities.size > 1) {
            facilities.sortBy { it.name }
        }
        return this
    }

    /**
     * Unlike addFacility, the from methods append without removing duplicate ids or sorting.
     */
    fun fromBoxwoodFacilities(list: List<BoxwoodFacility>) {
        facilities.addAll(list.map { it.toHandweave() })
    }

    fun fromBoxwoodFacilitiesViewModels(list: List<FacilitiesViewModel>) {
        facilities.addAll(list.map { it.toHandweave()})
    }

    fun fromTamarack(list: List<TamarackFacility>) {
        facilities.addAll(list.map { it.toHandweave() })
    }

    fun toTamarack(): List<TamarackFacility> = facilities.map { it.toTamarack() }
}

fun FacilitySelectionModel?.isNullOrEmpty(): Boolean = this == null || this.isEmpty()

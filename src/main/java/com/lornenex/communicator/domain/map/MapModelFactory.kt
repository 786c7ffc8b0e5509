/*
 * Builds map marker models from alerts, incident events, facilities and chat or picked locations,
 * each pairing a position and pin drawable with a popup MarkerInfoModel and a tag holding the
 * source object. Alert priority and the event operations flag choose between red and blue pins and
 * matching popup backgrounds, so the pin and popup colours always agree. The event and facility
 * paths drop any position that is missing or not valid, while the single-alert path does not. The
 * list helpers run the single-item builders over their input and gather the results.
 */
package com.lornenex.communicator.domain.map

import com.lornenex.boxwood.model.IncidentEventSummary
import com.lornenex.communicator.KxApp
import com.lornenex.communicator.R
import com.lornenex.communicator.domain.alert.getPriority
import com.lornenex.communicator.domain.alert.getSubject
import com.lornenex.communicator.domain.alert.getTimeSentForDisplay
import com.lornenex.communicator.domain.alert.hasValidLocation
import com.lornenex.communicator.domain.facility.getDescription
import com.lornenex.communicator.domain.incident.isOperations
import com.lornenex.communicator.domain.incident.toLocationModel
import com.lornenex.communicator.util.IconHelper
import com.lornenex.core.utility.DateHelper
import com.lornenex.handweave.model.Facility
import com.lornenex.tamarack.model.AlertSettings
import com.lornenex.tamarack.model.PriorityType

class MapModelFactory {

    companion object {
        /**
         * Missing point, lat or lng each fall back to 0.0, so an alert without coordinates lands
         * at 0,0; createAlertMarkers filters with hasValidLocation before calling this.
         */
        fun createMarkerModels(alert: AlertSettings, isClickable: Boolean = true): MarkerModel {
            var lat = 0.0
            var lng = 0.0
            alert.location?.point?.let {
                lat = it.lat ?: 0.0
                lng = it.lng ?: 0.0
            }
            val location = LocationModel(lat, lng)
            val info = MarkerInfoModel(
                    icon = IconHelper.getAlertIcon(alert, false),
                    title = alert.getSubject().orEmpty(),
                    description = alert.getTimeSentForDisplay().orEmpty(),
                    background = getInfoBackground(alert),
                    showDisclosure = isClickable
            )
            return MarkerModel(location, info, alert.getSubject().orEmpty(),
                    getMarkerIcon(alert), alert)
        }

        /**
         * Yields one marker for a valid custom location and one per facility with a valid
         * location, so an event with a valid custom location and two facilities, one without a
         * location, gives two markers.
         */
        fun createMarkerModels(event: IncidentEventSummary, isClickable: Boolean = true): List<MarkerModel> {
            val markers = mutableListOf<MarkerModel>()
            val facilities = event.facilities.orEmpty()
            event.customLocation?.toLocationModel()?.let { location ->
                if (location.isValid) {
                    val info = MarkerInfoModel(
                        icon = IconHelper.getEventIcon(event),
                        title = event.name.orEmpty(),
                        description = event.dateCreated?.timestamp?.let { DateHelper.getDisplayDate(it, KxApp.app) }.orEmpty(),
                        background = getInfoBackground(event),
                        showDisclosure = isClickable
                    )
                    markers.add(MarkerModel(location, info, event.name.orEmpty(),
                        getMarkerIcon(event), tag = event))
                }
            }
            // Facility markers keep the event's popup icon and background and show the facility
            // name as the description, but always use the checked facility pin.
            facilities.forEach { facility ->
                val location = facility.location?.toLocationModel()
                if (location != null && location.isValid) {
                    val info = MarkerInfoModel(
                        icon = IconHelper.getEventIcon(event),
                        title = event.name.orEmpty(),
                        description = facility.name.orEmpty(),
                        background = getInfoBackground(event),
                        showDisclosure = isClickable
                    )
                    // Every marker from this event carries the event as tag, so equality between
                    // them rests on location and title.
                    markers.add(
                        MarkerModel(
                            location, info, event.name.orEmpty(),
                            R.drawable.facility_marker_checked, tag = event
                        )
                    )
                }
            }
            return markers
        }

        /**
         * Each facility is checked by id against selectedIds, and facilities without a valid
         * location are left out, so the result can be shorter than the input.
         */
        fun createMarkerModels(facilities: List<Facility>, selectedIds: Collection<String>): List<MarkerModel> {
            val markers = mutableListOf<MarkerModel>()
            facilities.forEach {
                createMarkerModel(it, selectedIds.contains(it.id))?.let { marker ->
                    markers.add(marker)
                }
            }
            return markers
        }

        /**
         * Returns null when no location can be derived from the facility or it is not valid;
         * isSelected picks both the popup checkbox icon and the pin.
         */
        fun createMarkerModel(facility: Facility, isSelected: Boolean = true) : MarkerModel? {
            val newModel = LocationModel.from(facility)
            if (newModel != null && newModel.isValid) {
                val info = MarkerInfoModel(
                    icon = if (isSelected) {
                            R.drawable.ic_checkbox_circle_checked_24dp
                        } else {
                            R.drawable.ic_checkbox_circle_unchecked_24dp
                        },
                    title = facility.name.orEmpty(),
                    description = facility.getDescription().orEmpty(),
                    background = R.drawable.left_blue_corner_map_popup,
                    showDisclosure = false
                )
                return MarkerModel(newModel, info,
                    facility.name.orEmpty(), if (isSelected) {
                R.drawable.facility_marker_checked
            } else {
                R.drawable.facility_marker_unchecked
            }, tag = facility)
            }
            return null
        }

        /**
         * The filter is needed because the alert builder does not reject missing coordinates and
         * would place them at 0,0.
         */
        fun createAlertMarkers(alerts: List<AlertSettings>) =
                alerts.filter { it.hasValidLocation() }
                        .map { createMarkerModels(it) }

        /**
         * Each event uses the default isClickable of true and can add zero or more markers.
         */
        fun createEventMarkers(events: List<IncidentEventSummary>) : List<MarkerModel> {
            val markers = mutableListOf<MarkerModel>()
            events.forEach { event ->
                markers.addAll(createMarkerModels(event))
            }
            return markers
        }

        fun createChatLocationMarker(location: LocationModel, participantName: String?,
                timeSent: String
        ): MarkerModel {
            val info = MarkerInfoModel(
                    icon = R.drawable.avatar_contact,
                    title = participantName.orEmpty(),
                    description = timeSent,
                    background = R.drawable.left_green_corner_map_popup,
                    showDisclosure = false
            )
            // No tag is set, so two chat markers are equal when location and participant name
            // match.
            return MarkerModel(location, info, participantName.orEmpty(), R.drawable.ic_location_marker_red)
        }

        /**
         * The popup is empty and set not to open on click, so only the pin shows.
         */
        fun createSelectLocationMarker(location: LocationModel) = MarkerModel(location,
                MarkerInfoModel().also { it.showOnClick = false },
                "", R.drawable.ic_location_marker_red)

        private fun getMarkerIcon(alert: AlertSettings) =
                when(alert.getPriority()) {
                    PriorityType.EMERGENCY -> R.drawable.ic_location_marker_red
                    else -> R.drawable.ic_location_marker_blue
                }

        private fun getMarkerIcon(event: IncidentEventSummary) =
            if (event.isOperations() == true) R.drawable.ic_location_marker_blue else R.drawable.ic_location_marker_red

        private fun getInfoBackground(alert: AlertSettings): Int =
                when(alert.getPriority()) {
                    PriorityType.EMERGENCY -> R.drawable.left_red_corner_map_popup
                    else -> R.drawable.left_blue_corner_map_popup
                }

        private fun getInfoBackground(event: IncidentEventSummary): Int =
            if (event.isOperations() == true) R.drawable.left_blue_corner_map_popup else R.drawable.left_red_corner_map_popup

    }
}

/*
 * Describes a static map image: its center, width and height, zoom, map type and the markers to
 * draw.
 */
package com.lornenex.communicator.service.location

import com.lornenex.communicator.domain.map.LocationModel
import com.lornenex.communicator.domain.map.MarkerModel

data class StaticMapRequest(
    val center: LocationModel,
    val width: Int,
    val height: Int,
    val zoom: MapZoom,
    val mapType: MapType,
    val markers: List<MarkerModel>
)

@file:JvmName("MapsHelperKt")

package com.lornenex.core.utility

import android.content.Context
import android.location.Location
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.libraries.places.api.model.Place
import com.google.android.gms.maps.CameraUpdateFactory

/**
 * Returns the first address component whose types contain componentType, its short name unless
 * longName is set; null when there are no components or no match.
 */
fun Place.component(componentType: String, longName: Boolean = false): String? {
    val component = addressComponents?.asList()?.firstOrNull { component -> component.types.contains(componentType) }
    return if (longName) component?.name else component?.shortName
}

fun GoogleMap.fitAllMarkers(context: Context, markers: Collection<Marker>, animate: Boolean = true, myLocation: Location? = null) {
    // An empty collection would make the bounds builder throw, so a fixed overview is used
    // instead.
    val cameraUpdate = if (markers.isEmpty()) {
        updateToUnitedStates()
    } else {
        // Get the bounds for all the markers that are returned
        MapsHelper.getLatLngBounds(markers, myLocation).run {
            if (northeast == southwest) {
                // one marker
                CameraUpdateFactory.newLatLngZoom(northeast, MapZoom.CITY.toFloat())
            } else {
                // markers spread over an area
                // Get the size of the screen so the markers can be padded automatically
                val distance = context.resources.displayMetrics.widthPixels
                // Screen width is used for both dimensions, giving a square area with 64 dp
                // padding.
                val padding = NumberHelper.convertDpToPixels(context, 64)
                CameraUpdateFactory.newLatLngBounds(this, distance, distance, padding)
            }
        }
    }
    if (animate) animateCamera(cameraUpdate)
    else moveCamera(cameraUpdate)
}

fun Place.streetAddress(full: Boolean = true): String? {
    val address = buildString {
        // Separators are added only when text already precedes, e.g. "123 Main St, Springfield, IL
        // 62701, USA"; subpremise follows the route.
        component("street_number")?.let { streetNumber -> append("${if(isNotEmpty()) " " else ""}$streetNumber") }
        component("route")?.let { route -> append("${if(isNotEmpty()) " " else ""}$route") }
        component("subpremise")?.let { subpremise -> append("${if(isNotEmpty()) " " else ""}$subpremise") }
        if (full) component("locality")?.let { locality -> append("${if(isNotEmpty()) ", " else ""}$locality") }
        if (full) component("administrative_area_level_1")?.let { state -> append("${if(isNotEmpty()) ", " else ""}$state") }
        if (full) component("postal_code")?.let { postalCode -> append("${if(isNotEmpty()) " " else ""}$postalCode") }
        // A country short name of "US" is written as "USA".
        if (full) component("country")?.let { country -> append("${if(isNotEmpty()) ", " else ""}${if (country == "US") "USA" else country}") }
    }
    // An address with no matching components yields null, not an empty string.
    return address.takeIf { it.isNotBlank() }
}

fun GoogleMap.updateToPosition(pos: LatLng, zoom: MapZoom): CameraUpdate {
    return CameraUpdateFactory.newLatLngZoom(pos, zoom.toFloat())
}

fun GoogleMap.updateToUnitedStates(): CameraUpdate {
    return CameraUpdateFactory.newLatLngZoom(LatLng(38.0, -97.0), 3.2f)
}

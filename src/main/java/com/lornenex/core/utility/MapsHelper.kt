package com.lornenex.core.utility

import android.content.Context
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.net.Uri
import android.text.TextUtils
import com.lornenex.core.R
import com.lornenex.core.location.LocationProvider
import com.lornenex.core.logger.AppLogger
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import io.reactivex.Single
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.Locale
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.CameraUpdate
import com.google.android.libraries.places.api.model.Place

/**
 * A collection of utility functions to assist the Maps tasks
 */
object MapsHelper {

    private val logger = AppLogger.get(this)

    /**
     * Returns the address lines for the given coordinates joined by line separators,
     * or an empty string if no address was found. It also handles basic exceptions.
     */
    fun getAddressFromLatLng(lat: Double?, lng: Double?, context: Context): Single<String> {
        // Null coordinates become 0.0, so a null pair and the real point 0,0 both return ""
        // without a lookup.
        val latitude = lat ?: 0.0
        val longitude = lng ?: 0.0
        return if (latitude == 0.0 && longitude == 0.0) {
            Single.just("")
        } else Single.create { emitter ->
            // Geocoder lookup blocks the subscribing thread
            var address: List<Address>? = null
            try {
                if (Geocoder.isPresent()) {
                    val geocoder = Geocoder(context, Locale.getDefault())
                    // Only the first result is requested.
                    address = geocoder.getFromLocation(latitude, longitude, 1)
                } else {
                    logger.w("Geocoder not present")
                }
            } catch (e: IOException) {
                logger.w("Geocoder service not available", e)
            } catch (e: IllegalArgumentException) {
                logger.w("Invalid latitude or longitude", e)
            } catch (e: Exception) {
                logger.w("Geocoder failed to get the address", e)
            }
            var addressString: String? = null
            if (address != null && address.isNotEmpty()) {
                val addr = address[0]
                val addressFragments = ArrayList<String>()
                // maxAddressLineIndex is -1 when the address has no lines, so the range is empty
                // and the joined string is "".
                for (i in 0..addr.maxAddressLineIndex) {
                    addressFragments.add(addr.getAddressLine(i))
                }
                addressString = TextUtils.join(System.lineSeparator(), addressFragments)
            } else {
                logger.w("Address not found for location: $latitude, $longitude")
            }
            emitter.onSuccess(addressString ?: "")
        }
    }

    /**
     * Returns a string of Latitude and Longitude coordinates separated by a comma.
     *
     * @param context
     * @param latitude
     * @param longitude
     * @return formatted coordinates
     */
    fun getLatLngAsString(context: Context, latitude: Double?, longitude: Double?): String {
        return String.format(context.getString(R.string.lat_long_format), latitude, longitude)
    }

    /**
     * Returns a string of Latitude and Longitude coordinates formatted with labels.
     *
     * @param context
     * @param latitude
     * @param longitude
     * @return formatted coordinates
     */
    fun getLatLngAsStringWithLabels(context: Context, latitude: Double?, longitude: Double?): String {
        return String.format(context.getString(R.string.lat_long_format_with_labels), latitude, longitude)
    }

    /**
     * Returns the LatLngBounds for all Markers in the given collection.
     *
     * @param markers
     * @param myLocation  Current location
     * @return The LatLngBounds
     */
    fun getLatLngBounds(markers: Collection<Marker>, myLocation: Location? = null): LatLngBounds {
        val builder = LatLngBounds.Builder()
        if (myLocation != null) {
            // Including the current location makes the bounds cover the user as well as the
            // markers.
            builder.include(LatLng(myLocation.latitude, myLocation.longitude))
        }
        for (m in markers) {
            builder.include(m.position)
        }
        // LatLngBounds.Builder.build throws IllegalStateException if nothing was included, i.e. no
        // markers and no location.
        return builder.build()
    }

    /**
     * Handy method for determining if location services has been enabled in the system settings.
     * @param context
     *
     * @return true if enabled
     */
    fun isLocationServicesEnabled(context: Context?): Boolean {
        // A null context throws NullPointerException here.
        return LocationProvider.isLocationServicesEnabled(context!!)
    }

    /**
     * Moves the camera to the given position at the default zoom
     *
     * @param map The target map
     */
    fun moveCameraToDefaultZoom(map: GoogleMap, position: LatLng) {
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(position, 12f))
    }

    /**
     * Moves the camera so that all Markers are visible given inputs.
     *
     * @param map The target map
     * @param markers A collection of markers to display
     */
    fun moveCameraToFitAllMarkers(context: Context, map: GoogleMap, markers: Collection<Marker>?) {
        // Returning early keeps getLatLngBounds from being called with no markers, where build
        // would throw.
        if (markers == null || markers.isEmpty()) {
            return
        }
        // Get the bounds for all the markers that are returned
        val bounds = MapsHelper.getLatLngBounds(markers)
        // Equal corners mean every marker sits at one point, so a fixed zoom is used instead of
        // fitting a zero-size area.
        if (bounds.northeast == bounds.southwest) {
            // one marker
            moveCameraToDefaultZoom(map, bounds.northeast)
        } else {
            // markers spread over an area
            // Get the size of the screen so the markers can be padded automatically
            val mapWidth = context.resources.displayMetrics.widthPixels
            // Display width and height are passed, not the map view's measured size, with a 124 dp
            // offset for the edges.
            val mapHeight = context.resources.displayMetrics.heightPixels
            val edgeOffset = NumberHelper.convertDpToPixels(context, 124)
            val cbu = CameraUpdateFactory.newLatLngBounds(bounds, mapWidth, mapHeight, edgeOffset)
            map.moveCamera(cbu)
        }
    }

    /**
     * Moves the camera to a zoom centered on a single marker
     *
     * @param map The target base map
     * @param marker A marker to center on.
     */
    fun moveCameraToFitOneMarker(map: GoogleMap, marker: Marker) {
        moveCameraToDefaultZoom(map, marker.position)
    }

    /**
     * Launches an implicit intent to show the provided location in a maps app.
     *
     * @param context
     * @param coords The coordinates to show
     * @param address The label to show at the location
     */
    fun showLocationInMaps(context: Context, coords: String, address: String?) {
        // Build the geo URI
        var uriBuilder = "geo:0,0?q=$coords"
        // Optional label support
        if (!address.isNullOrEmpty()) {
            try {
                // URLEncoder turns spaces into "+"; with coords "40.7,-74.0" and label "Main St"
                // the URI is "geo:0,0?q=40.7,-74.0(Main+St)".
                val encodedLabel = URLEncoder.encode(address, "utf-8")
                uriBuilder += "($encodedLabel)"
            } catch (ignored: UnsupportedEncodingException) {
            }

        }
        // Create the intent
        val mapsUri = Uri.parse(uriBuilder)
        val mapsIntent = Intent(Intent.ACTION_VIEW)
        mapsIntent.data = mapsUri
        // Check for registered apps
        if (mapsIntent.resolveActivity(context.packageManager) != null) {
            // Starting only when an app resolves the intent avoids ActivityNotFoundException;
            // otherwise a toast is shown.
            context.startActivity(mapsIntent)
        } else {
            ToastHelper.showToast(context, R.string.no_apps_available)
        }
    }

}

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

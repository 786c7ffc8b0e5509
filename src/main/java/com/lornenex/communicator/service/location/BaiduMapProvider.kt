/*
 * Builds a Baidu static image URL for a request without making any network call. The center's
 * position against a rough China bounding box picks the coordinate system: outside the box,
 * coordinates go out as WGS-84 and unchanged, while inside the box they pass through gcj02ToBd09
 * and are sent as BD-09. Markers follow the center's choice, so every point in the URL shares one
 * coordType.
 */
package com.lornenex.communicator.service.location

import androidx.core.util.Pair

import com.lornenex.communicator.domain.map.LocationModel
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds

import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

import okhttp3.HttpUrl

class BaiduMapProvider : AppMapProvider {

    override fun fetchStaticMap(request: StaticMapRequest): StaticMap {
        val center = request.center
        val isOutOfChina = outOfChina(center)

        val url = HttpUrl.Builder()
            .scheme("https")
            .host("api.map.baidu.com")
            .addPathSegments("staticimage/v2")
            .addQueryParameter("ak", "YOUR_BAIDU_API_KEY")
            .addQueryParameter(
                "mcode",
                "YOUR_BAIDU_MCODE"
            )
            .addQueryParameter("coordType", getCoordType(isOutOfChina))
            .addQueryParameter("copyright", "1")
            .addQueryParameter("dpiType", "ph")
            .addQueryParameter("scale", "1")
            .addQueryParameter("center", locationToQueryParameter(center, isOutOfChina))
            .addQueryParameter("zoom", getZoomQueryParameter(request.zoom))
            .addQueryParameter("width", request.width.toString())
            .addQueryParameter("height", request.height.toString())
            .apply {
                // marker values are joined with an already encoded pipe
                if (request.markers.isNotEmpty()) {
                    // The encoded variants are needed here, because plain addQueryParameter would
                    // escape the % of each separator again. The style value is a single fixed
                    // string sent for all markers.
                    addEncodedQueryParameter("markers", getMarkersQueryParameter(request))
                    addEncodedQueryParameter("markerStyles", "l,,0xff0000")
                }
            }
            .build()
            .toString()

        return StaticMap(url)
    }

    private fun locationToQueryParameter(
        location: LocationModel,
        isOutOfChina: Boolean = outOfChina(location)
    ): String {
        // Baidu takes longitude first; for example (51.5, -0.1) lies outside the box and becomes
        // "-0.1,51.5".
        return if (isOutOfChina) {
            "${location.longitude},${location.latitude}"
        } else {
            // The pair holds latitude in first and longitude in second, so the output swaps them
            // into lng,lat order.
            val bd09 = gcj02ToBd09(location.latitude, location.longitude)
            "${bd09.second},${bd09.first}"
        }
    }

    private fun getCoordType(isOutOfChina: Boolean) = if (isOutOfChina) WGS84LL else BD09LL

    private fun outOfChina(location: LocationModel): Boolean {
        val latLng = LatLng(location.latitude, location.longitude)
        // The box spans latitudes 15 to 54 and longitudes 73 to 135; for example (51.5, -0.1) has
        // a longitude below 73, so it counts as outside.
        return !LatLngBounds(LatLng(15.0, 73.0), LatLng(54.0, 135.0)).contains(latLng)
    }

    private fun getZoomQueryParameter(zoom: MapZoom): String {
        // These are Baidu's own levels and ignore MapZoom.zoom; CURRENT reaches the else branch
        // and gets the street level 16.
        return when (zoom) {
            MapZoom.WORLD -> "3"
            MapZoom.CONTINENT -> "4"
            MapZoom.CITY -> "11"
            MapZoom.STREETS -> "16"
            MapZoom.BUILDINGS -> "19"
            else -> "16"
        }
    }

    private fun getMarkersQueryParameter(request: StaticMapRequest): String {
        val parts = mutableListOf<String>()

        parts.addAll(request.markers.map {
            // Uses the center's region rather than each marker's, so a marker across the box edge
            // is still encoded in the center's coordType.
            locationToQueryParameter(it.location, outOfChina(request.center))
        })

        return parts.joinToString("%7C")
    }

    private fun gcj02ToBd09(lat: Double, lng: Double): Pair<Double, Double> {
        // The radius is scaled and the angle shifted by small terms that depend on latitude and
        // longitude through xPi, and then fixed offsets of 0.0065 in longitude and 0.006 in
        // latitude are added.
        val z = sqrt(lat * lat + lng * lng) + 0.00002 * sin(lat * xPi)
        val theta = atan2(lat, lng) + 0.000003 * cos(lng * xPi)
        val bdLng = z * cos(theta) + 0.0065
        val bdLat = z * sin(theta) + 0.006
        return Pair(bdLat, bdLng)
    }

    companion object {
        /**
         * Equal to π·3000/180, about 52.36; it serves only as the frequency of the correction
         * terms in gcj02ToBd09.
         */
        const val xPi = Math.PI * 3000.0 / 180.0
        const val BD09LL = "bd09ll"
        const val GCJ02LL = "gcj02ll"
        const val WGS84LL = "wgs84ll"
    }
}

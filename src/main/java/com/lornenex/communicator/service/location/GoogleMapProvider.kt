/*
 * Builds a Google Static Maps URL from a request without fetching anything, so the caller loads
 * the image from StaticMap.url. Zoom and map type are translated through local tables. Markers
 * share one style prefix followed by each marker's lat,lng, all joined by an encoded pipe, and the
 * key is decoded on every call.
 */
package com.lornenex.communicator.service.location

import android.util.Base64

import com.lornenex.communicator.domain.map.LocationModel

import okhttp3.HttpUrl

class GoogleMapProvider : AppMapProvider {

    override fun fetchStaticMap(request: StaticMapRequest): StaticMap {
        val url = HttpUrl.Builder()
            .scheme("https")
            .host("maps.googleapis.com")
            .addPathSegments("maps/api/staticmap")
            .addQueryParameter("center", locationToQueryParameter(request.center))
            .addQueryParameter("zoom", getZoomQueryParameter(request.zoom))
            .addQueryParameter("scale", "1")
            .addQueryParameter("size", "${request.width}x${request.height}")
            .addQueryParameter("maptype", getMapTypeQueryParameter(request.mapType))
            .addQueryParameter("format", "png")
            .addQueryParameter("key", getApiKey())
            .apply {
                if (request.markers.isNotEmpty()) {
                    // The encoded variant keeps the %7C separators from being escaped a second
                    // time.
                    addEncodedQueryParameter("markers", getMarkersQueryParameter(request))
                }
            }
            .build()
            .toString()

        return StaticMap(url)
    }

    private fun getMapTypeQueryParameter(mapType: MapType): String {
        // This when has no else branch, so a new MapType constant fails to compile here until it
        // is mapped.
        return when (mapType) {
            MapType.ROAD -> "roadmap"
            MapType.SATELLITE -> "satellite"
            MapType.TERRAIN -> "terrain"
            MapType.HYBRID -> "hybrid"
        }
    }

    private fun getZoomQueryParameter(zoom: MapZoom): String {
        // These levels differ from MapZoom.zoom: CONTINENT is 2 here but 5 in the enum, and
        // CURRENT falls to else and gets 15.
        return when (zoom) {
            MapZoom.WORLD -> "1"
            MapZoom.CONTINENT -> "2"
            MapZoom.CITY -> "10"
            MapZoom.STREETS -> "15"
            MapZoom.BUILDINGS -> "20"
            else -> "15"
        }
    }

    private fun getMarkersQueryParameter(request: StaticMapRequest): String {
        // Style entries come first, so the value reads like
        // size:mid|color:0xff0000|label:|lat,lng|..., with every pipe encoded.
        val parts = mutableListOf(
            "size:mid",
            "color:0xff0000",
            "label:"
        )

        parts.addAll(request.markers.map {
            locationToQueryParameter(it.location)
        })

        return parts.joinToString("%7C")
    }

    private fun locationToQueryParameter(location: LocationModel): String {
        return "${location.latitude},${location.longitude}"
    }

    companion object{
        private const val OBFUSCATED_API_KEY = "QUu7UFP3DPxQrSJMR2jDsJSLYTFIKRivvEKCt9CCyUA9NqnRB3tJ"

        /**
         * Base64-decodes the constant with default flags and reads the bytes as UTF-8.
         */
        fun getApiKey(): String = String(Base64.decode(OBFUSCATED_API_KEY, 0), Charsets.UTF_8)
    }
}

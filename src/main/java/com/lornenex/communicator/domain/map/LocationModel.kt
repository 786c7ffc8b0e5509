/*
 * A latitude/longitude pair, clamped into valid ranges on construction, with an optional display
 * address. Converters lead to and from the Android, Google Maps, boxwood, tamarack and handweave
 * location types. The boxwood and handweave conversions go through Gson, so they rely on those
 * types using the same field names.
 */
package com.lornenex.communicator.domain.map

import android.location.Location
import com.lornenex.boxwood.model.GeoLocation
import com.lornenex.communicator.domain.facility.getAddressForDisplay
import com.lornenex.core.utility.GsonHelper
import com.lornenex.core.utility.toGson
import com.lornenex.handweave.model.Facility
import com.lornenex.tamarack.model.LatLng
import com.lornenex.tamarack.model.LocationSettings
import com.lornenex.handweave.model.GeoLocation as HandweaveGeoLocation
import android.content.Context
import com.lornenex.core.utility.MapsHelper
import io.reactivex.Single
import com.google.android.gms.maps.model.LatLng as GoogleLatLng

class LocationModel(lat: Double, lng: Double, var address: String? = null) {
    /**
     * Clamps into [-90, 90]: 95.0 becomes 90.0 and -100.0 becomes -90.0. NaN fails the first
     * comparison and also ends up as 90.0.
     */
    val latitude = (if (lat < 90.0) lat else 90.0).let { if (-90.0 < it) it else -90.0 }
    val longitude = (if (lng < 180.0) lng else 180.0).let { if (-180.0 < it) it else -180.0 }

    companion object {
        fun from(location: Location) = LocationModel(location.latitude, location.longitude)
        /**
         * Missing coordinates become 0.0, so a fully missing point gives an invalid (0, 0) model.
         */
        fun from(latLng: LatLng) = LocationModel(latLng.lat ?: 0.0, latLng.lng ?: 0.0)
        fun from(settings: LocationSettings) =
            LocationModel(settings.point?.lat ?: 0.0, settings.point?.lng ?: 0.0)

        /**
         * Null when the facility or its location is null, or when the coordinates resolve to (0,
         * 0).
         */
        fun from(facility: Facility?): LocationModel? = facility?.location?.let {
            LocationModel(it.latitude ?: 0.0, it.longitude ?: 0.0).apply {
                address = facility.getAddressForDisplay()
            }.takeIf { model -> model.isValid }
        }
    }

    /**
     * Because of the clamping the range checks always pass, so only the exact point (0, 0) is
     * invalid.
     */
    val isValid get() = (latitude in -90.0..90.0) && (longitude in -180.0..180.0) && (longitude != 0.0 || latitude != 0.0)
    override fun toString() = "Location(latitude=$latitude, longitude=$longitude)"
    fun toBoxwoodLocation(): GeoLocation = GsonHelper.parseJson(toGson(), GeoLocation::class.java)
    fun toHandweaveLocation(): HandweaveGeoLocation = GsonHelper.parseJson(toGson(), HandweaveGeoLocation::class.java)
    fun toLatLng(): LatLng = LatLng().apply {
        lat = this@LocationModel.latitude
        lng = this@LocationModel.longitude
    }
    fun toAndroidLocation(): Location = Location("unknown").apply {
        latitude = this@LocationModel.latitude
        longitude = this@LocationModel.longitude
    }

    // Equality and hash code use only the coordinates; the address is ignored.
    override fun equals(other: Any?) = if (this === other) {
        true
    } else if (other?.javaClass != LocationModel::class.java) {
        false
    } else {
        latitude == (other as LocationModel).latitude && longitude == other.longitude
    }

    override fun hashCode(): Int {
        // Combines the hashes of each coordinate's decimal string, with the latitude's hash
        // multiplied by 31.
        return latitude.toString().hashCode() * 31 + longitude.toString().hashCode()
    }

}

fun LatLng.getAddress(context: Context): Single<String> = MapsHelper.getAddressFromLatLng(lat, lng, context)

/**
 * Copies the Google Maps coordinates into the tamarack LatLng without clamping.
 */
fun GoogleLatLng.toHkLatLng(): LatLng = LatLng().also {
    it.lat = this.latitude
    it.lng = this.longitude
}

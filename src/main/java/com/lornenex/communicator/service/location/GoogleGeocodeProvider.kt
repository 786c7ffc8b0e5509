/*
 * Reverse geocodes by copying the location into a tamarack LatLng and calling its getAddress
 * extension with the application context. The result is wrapped in an AddressModel together with
 * the original location, and errors pass through the Single unchanged.
 */
package com.lornenex.communicator.service.location

import android.content.Context

import com.lornenex.communicator.domain.map.AddressModel
import com.lornenex.communicator.domain.map.LocationModel
import com.lornenex.communicator.domain.map.getAddress
import com.lornenex.tamarack.model.LatLng

import io.reactivex.Single

/**
 * Geocode provider that looks up a street address for a location.
 */
class GoogleGeocodeProvider(context: Context): AppGeocodeProvider {
    override val appContext: Context = context.applicationContext

    override fun getFromLocation(location: LocationModel): Single<AddressModel> {
        val deviceLocation = LatLng().apply {
            lat = location.latitude
            lng = location.longitude
        }
        return deviceLocation.getAddress(appContext).map {
            AddressModel(it, location)
        }
    }
}

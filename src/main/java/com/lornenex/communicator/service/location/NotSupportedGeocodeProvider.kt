/*
 * Fallback that does no lookup: it formats the coordinates as labelled text through MapsHelper and
 * returns that text at once as the address, paired with the location.
 */
package com.lornenex.communicator.service.location

import android.content.Context

import com.lornenex.communicator.domain.map.AddressModel
import com.lornenex.communicator.domain.map.LocationModel
import com.lornenex.core.utility.MapsHelper

import io.reactivex.Single

class NotSupportedGeocodeProvider(context: Context): AppGeocodeProvider {
    override val appContext = context.applicationContext
    override fun getFromLocation(location: LocationModel): Single<AddressModel> {
        val latLongInfo = MapsHelper.getLatLngAsStringWithLabels(appContext, location.latitude, location.longitude)
        return Single.just(AddressModel(latLongInfo, location))
    }
}

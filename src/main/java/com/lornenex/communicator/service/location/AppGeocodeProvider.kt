/*
 * Contract for reverse geocoding: implementations turn a LocationModel into an AddressModel,
 * delivered asynchronously as a Single.
 */
package com.lornenex.communicator.service.location

import android.content.Context

import com.lornenex.communicator.domain.map.AddressModel
import com.lornenex.communicator.domain.map.LocationModel

import io.reactivex.Single

interface AppGeocodeProvider{
    val appContext: Context
    fun getFromLocation(location: LocationModel): Single<AddressModel>
}

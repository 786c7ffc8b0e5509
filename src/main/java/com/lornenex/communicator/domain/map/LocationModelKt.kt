@file:JvmName("LocationModelKt")

package com.lornenex.communicator.domain.map

import android.content.Context
import com.lornenex.core.utility.MapsHelper
import com.lornenex.tamarack.model.LatLng
import io.reactivex.Single
import com.google.android.gms.maps.model.LatLng as GoogleLatLng

/**
 * The lookup is asynchronous; the address arrives through the returned Single.
 */
fun LatLng.getAddress(context: Context): Single<String> = MapsHelper.getAddressFromLatLng(lat, lng, context)

fun GoogleLatLng.toHkLatLng(): LatLng = LatLng().also {
    it.lat = this.latitude
    it.lng = this.longitude
}

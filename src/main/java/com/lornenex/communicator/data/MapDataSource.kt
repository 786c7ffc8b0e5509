/*
 * Gets a one-off device location through AppLocationProvider and uploads locations to the server
 * through the AppMapApi endpoint inherited from DataSource. getLocation fails fast with a typed
 * error when permission or location services are missing; putUserLocation tags the location with
 * the stored unique device id and sends it as JSON.
 */
package com.lornenex.communicator.data

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import com.lornenex.communicator.config.SharedPrefManager
import com.lornenex.communicator.service.location.AppLocationProvider
import com.lornenex.core.api.ApiClient
import com.lornenex.core.api.DataSource
import com.lornenex.core.location.LocationDisabledException
import com.lornenex.core.location.LocationPermissionException
import com.lornenex.core.logger.AppLogger
import com.lornenex.core.utility.toGson
import io.reactivex.Completable
import io.reactivex.Single

class MapDataSource constructor(
        private val locationProvider: AppLocationProvider,
        private val prefManager: SharedPrefManager,
        apiClient: ApiClient
): DataSource<AppMapApi>(AppMapApi::class.java, apiClient) {

    @SuppressLint("MissingPermission")
    fun getLocation(context: Context): Single<Location> {
        // Permission is checked first, so a device lacking both permission and enabled services
        // reports LocationPermissionException.
        if (!AppLocationProvider.isLocationServicesPermitted(context)) return Single.error(LocationPermissionException())
        if (!AppLocationProvider.isLocationServicesEnabled(context)) return Single.error(LocationDisabledException())
        return locationProvider.requestSingleLocation(30000)
    }

    fun putUserLocation(location: Location): Completable {
        val deviceUid = prefManager.getUniqueDeviceId()
        logger.d("Sending device location: ${location.latitude}, ${location.longitude}; deviceUid: $deviceUid")
        // The location is shaped as a GeoJSON Point, whose coordinates list puts longitude before
        // latitude, the reverse of the logged order.
        val payload = hashMapOf<String, Any>(
                "deviceUid" to deviceUid,
                "location" to hashMapOf(
                        "type" to "Point",
                        "coordinates" to listOf(location.longitude, location.latitude)
                )
        ).toGson()
        // ignoreElement drops the server's response value, so callers see only completion or
        // error.
        return api.putUserLocation(payload).ignoreElement()
    }

    companion object {
        private val logger = AppLogger.get(MapDataSource::class.java)
    }
}

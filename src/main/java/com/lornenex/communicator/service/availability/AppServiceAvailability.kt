package com.lornenex.communicator.service.availability

import android.app.Activity
import android.content.Context

interface AppServiceAvailability {
    val serviceType: ServiceType

    /**
     * Checks whether Play Services are currently available on the device.
     * @return Success or error code as defined by [com.google.android.gms.common.GoogleApiAvailability].
     */
    fun isAvailable(context: Context): Int

    /**
     * If Play Services are not available via [isAvailable], optionally display a dialog to help remedy the situation.
     * @return true if the error code is or can be handled in some way, false otherwise.
     */
    fun handleErrorCode(activity: Activity, errorCode: Int, shouldFinish: Boolean = false): Boolean

    companion object {
        /**
         * Request code passed along with the resolution dialog, so the activity can tell that
         * dialog's result apart.
         */
        const val RESOLVE_AVAILABILITY_REQUEST = 0x210E
        /**
         * Implementations return this from isAvailable when the service is usable.
         */
        const val SUCCESS: Int = 0
    }
}

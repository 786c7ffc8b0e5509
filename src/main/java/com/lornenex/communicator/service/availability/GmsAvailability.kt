/*
 * Checks Google Play services availability against the client library's own version code and helps
 * resolve failures. isAvailable yields a code that handleErrorCode then takes: the four
 * user-resolvable codes open the library's error dialog tagged with RESOLVE_AVAILABILITY_REQUEST,
 * while any other code is logged as unsupported.
 */
package com.lornenex.communicator.service.availability

import android.app.Activity
import android.content.Context

import com.lornenex.core.logger.AppLogger
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.GoogleApiAvailabilityLight

class GmsAvailability : AppServiceAvailability {
    companion object {
        private val logger = AppLogger.get(GmsAvailability::class.java)
    }

    override val serviceType: ServiceType
        get() = ServiceType.GMS

    override fun isAvailable(context: Context): Int {
        val result = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(
            context, GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE
        )
        return if (result == ConnectionResult.SUCCESS) AppServiceAvailability.SUCCESS else result
    }

    override fun handleErrorCode(activity: Activity, errorCode: Int, shouldFinish: Boolean): Boolean {
        return if (errorCode == ConnectionResult.SERVICE_MISSING
            || errorCode == ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED
            || errorCode == ConnectionResult.SERVICE_DISABLED
            || errorCode == ConnectionResult.SERVICE_INVALID) {
            // getErrorDialog may return null, so the dialog is shown only if one is built; the
            // lambda runs on cancel, so with shouldFinish the activity closes only when the user
            // dismisses it, yet true is returned either way.
            GoogleApiAvailability.getInstance().getErrorDialog(activity, errorCode, AppServiceAvailability.RESOLVE_AVAILABILITY_REQUEST) {
                if (shouldFinish) {
                    activity.finish()
                }
            }?.show()
            // The error code may have been handled by showing some dialog
            true
        } else {
            logger.d("This device is not supported.")
            if (shouldFinish) {
                activity.finish()
            }
            false
        }
    }
}

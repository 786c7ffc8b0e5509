/*
 * No-op variant for builds without a service: every check reports SUCCESS and every error code
 * counts as handled, never finishing the activity.
 */
package com.lornenex.communicator.service.availability

import android.app.Activity
import android.content.Context

class NoneAvailability: AppServiceAvailability {

    override val serviceType: ServiceType
        get() = ServiceType.NONE

    override fun isAvailable(context: Context): Int {
        return AppServiceAvailability.SUCCESS
    }

    override fun handleErrorCode(activity: Activity, errorCode: Int, shouldFinish: Boolean): Boolean {
        return true
    }
}

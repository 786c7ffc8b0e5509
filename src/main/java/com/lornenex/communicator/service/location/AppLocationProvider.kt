/*
 * Wraps a LocationProvider to check device location settings and to fetch single fixes, and offers
 * static helpers for checking and requesting location permissions. checkSettings either launches a
 * resolution screen or builds an error snackbar, then returns the status unchanged. Permission
 * requests are throttled through one process-wide timestamp, and activity result handlers must
 * match the request codes declared here.
 */
package com.lornenex.communicator.service.location

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.os.Build

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.lornenex.communicator.R
import com.lornenex.communicator.ui.map.ResolveLocationSettingsActivity
import com.lornenex.communicator.util.ViewUtil
import com.lornenex.core.location.LocationProvider
import com.lornenex.core.logger.AppLogger
import com.lornenex.core.utility.ErrorHelper

import io.reactivex.Single

import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong

class AppLocationProvider(context: Context, private val provider: LocationProvider) {
    /**
     * Keeps the application context instead of the one passed in, so an Activity given to the
     * constructor is not retained through this field.
     */
    private val appContext: Context = context.applicationContext

    /**
     * The status is returned even when it is not satisfied; for the resolvable case the user's
     * choice arrives later in onActivityResult with REQUEST_RESOLVE_SETTINGS, not through this
     * Single.
     */
    fun checkSettings(activity: Activity): Single<Int> {
        val status = provider.locationSettingsStatus()
        when(status) {
            LocationProvider.SETTINGS_SATISFIED -> {
                // location settings already satisfied
            }
            LocationProvider.SETTINGS_RESOLVABLE -> {
                // settings can be resolved by the user
                val intent = Intent(activity, ResolveLocationSettingsActivity::class.java)
                activity.startActivityForResult(intent, REQUEST_RESOLVE_SETTINGS)
            }
            else -> {
                // Every status other than satisfied or resolvable falls through to here, which
                // logs and builds a snackbar on the activity's root view with no action listener.
                logger.d("Location services not available")
                val rootView = ViewUtil.getRootView(activity)
                ErrorHelper.buildErrorSnackbar(rootView, R.string.location_services_not_available, null, listener = null)
            }
        }
        return Single.just(status)
    }

    /**
     * Passes straight through to the wrapped provider; what a zero timeout and fallback mean is
     * decided by LocationProvider.
     */
    fun requestSingleLocation(timeout: Long = 0, fallback: Boolean = true): Single<Location> {
        return provider.requestSingleLocation(timeout, fallback)
    }

    companion object {
        private val logger = AppLogger.get(this)
        const val REQUEST_LOCATION = 3098
        const val REQUEST_RESOLVE_SETTINGS = 3099

        /**
         * Milliseconds of the last permission request actually sent, shared by all callers in the
         * process; it starts at zero, so the first request always passes the debounce.
         */
        val lastLocationPermissionRequest = AtomicLong()

        @SuppressLint("InlinedApi")
        fun isLocationBackgroundPermitted(context: Context): Boolean {
            // Below Android 10 (Q) there is no separate background permission, so background
            // access counts as granted; from Q on, ACCESS_BACKGROUND_LOCATION itself must be
            // granted.
            return if (!isBackgroundLocationAvailable()) true else ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        }

        fun isLocationServicesEnabled(context: Context): Boolean{
            val provider = LocationProvider(context)
            return provider.locationSettingsStatus() == LocationProvider.SETTINGS_SATISFIED
        }

        fun isLocationServicesPermitted(context: Context, inBackground: Boolean = false): Boolean{
            // Only the coarse permission is checked, so approximate location alone is enough to
            // pass.
            var permitted = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED

            if (inBackground) {
                permitted = permitted && isLocationBackgroundPermitted(context)
            }

            return permitted
        }

        @SuppressLint("InlinedApi")
        fun requestLocationPermission(activity: Activity?, requestBackground: Boolean = false, noDebounce: Boolean = false) {
            // A null activity makes this a no-op: nothing is requested and the timestamp is not
            // updated.
            if (activity == null) {
                return
            }

            val now = System.currentTimeMillis()
            var requests = arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
            if (requestBackground && isBackgroundLocationAvailable()){
                requests = arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_BACKGROUND_LOCATION
                )
            }

            // Three-second debounce: with a last request at 10,000 ms, a call at 12,000 ms (gap
            // 2,000) is dropped and one at 13,001 ms goes through; noDebounce skips the check but
            // still records the time.
            if (noDebounce || now - lastLocationPermissionRequest.get() > TimeUnit.SECONDS.toMillis(3)) {
                lastLocationPermissionRequest.set(now)
                ActivityCompat.requestPermissions(
                    activity,
                    requests,
                    REQUEST_LOCATION
                )
            }
        }

        fun isBackgroundLocationAvailable(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
    }
}

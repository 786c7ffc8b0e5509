/*
 * Reports whether device location is on, and wraps a one-shot platform location update in an
 * RxJava Single. manager is looked up once from the application context and backs both.
 * enabledProvider picks the provider for a request and for the last-known fallback. A request
 * fails with a matching exception when the manager, coarse permission or an enabled provider is
 * missing, checked in that order.
 */
package com.lornenex.core.location

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import io.reactivex.Single
import java.util.concurrent.TimeUnit

/**
 * Single location fixes from the platform location providers.
 */
class LocationProvider(context: Context) {
    private val appContext = context.applicationContext
    private val manager = appContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager?

    /**
     * [SETTINGS_SATISFIED] when location is on, [SETTINGS_RESOLVABLE] when the user can turn it on,
     * else [SETTINGS_UNAVAILABLE].
     */
    fun locationSettingsStatus(): Int = when {
        manager == null || manager.allProviders.isEmpty() -> SETTINGS_UNAVAILABLE
        LocationManagerCompat.isLocationEnabled(manager) -> SETTINGS_SATISFIED
        else -> SETTINGS_RESOLVABLE
    }

    /**
     * Emits the next fix. With a [timeout] in milliseconds, a late fix is replaced by the last
     * known location when [fallback] is set, else the timeout fails the request.
     */
    @SuppressLint("MissingPermission")
    fun requestSingleLocation(timeout: Long, fallback: Boolean): Single<Location> {
        // Nothing runs until subscription, and each subscriber registers its own listener.
        val request = Single.create<Location> { emitter ->
            val manager = manager ?: return@create emitter.onError(LocationUnavailableException())
            if (ContextCompat.checkSelfPermission(appContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return@create emitter.onError(LocationPermissionException())
            }
            val provider = enabledProvider(manager) ?: return@create emitter.onError(LocationDisabledException())
            val listener = LocationListener { emitter.onSuccess(it) }
            @Suppress("DEPRECATION")
            manager.requestSingleUpdate(provider, listener, Looper.getMainLooper())
            // Disposal, including the one done by timeout, removes the listener so a late update
            // no longer reaches it.
            emitter.setCancellable { manager.removeUpdates(listener) }
        }
        if (timeout <= 0) return request
        // The call is deferred so the last known location is read when the timeout fires, not when
        // the Single is built. No location gives LocationUnavailableException.
        val lastKnown = Single.defer {
            val last = manager?.let { m -> enabledProvider(m)?.let { m.getLastKnownLocation(it) } }
            if (last != null) Single.just(last) else Single.error(LocationUnavailableException())
        }
        // With timeout 5000 and fallback set, no fix within 5 s switches to lastKnown. Without
        // fallback the Single fails with a TimeoutException. A timeout of 0 or less returned the
        // bare request above.
        return if (fallback) request.timeout(timeout, TimeUnit.MILLISECONDS, lastKnown) else request.timeout(timeout, TimeUnit.MILLISECONDS)
    }

    /**
     * Tries GPS, then network, then passive. GPS counts only with fine permission, so with coarse
     * alone the network provider is used when enabled.
     */
    private fun enabledProvider(manager: LocationManager): String? =
        listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, LocationManager.PASSIVE_PROVIDER)
            .firstOrNull {
                manager.isProviderEnabled(it) && (it != LocationManager.GPS_PROVIDER ||
                    ContextCompat.checkSelfPermission(appContext, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)
            }

    companion object {
        const val SETTINGS_SATISFIED = 0
        const val SETTINGS_RESOLVABLE = 101
        const val SETTINGS_UNAVAILABLE = 102

        fun isLocationServicesEnabled(context: Context): Boolean =
            LocationProvider(context).locationSettingsStatus() == SETTINGS_SATISFIED
    }
}

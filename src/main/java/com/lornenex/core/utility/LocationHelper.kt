package com.lornenex.core.utility

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Build
import android.os.SystemClock
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.lornenex.core.logger.AppLogger

/**
 * A helper class to check if permissions have been granted or denied.
 *
 * The time and result of each permission request are persisted with SharedPreferences.
 *
 * Use an Activity or Application Context to create an instance of this class.
 */
class LocationHelper(context: Context) {

	/**
	 * Holding the application context means the helper never keeps a passed Activity alive.
	 */
	private val appContext = context.applicationContext
	private val prefs: SharedPreferences = appContext.getSharedPreferences(PREFS_NAME, 0)

	/**
	 * Returns whether [requestPermissions] should be invoked based on the stored results
	 * of the permission request and the results from [Fragment.shouldShowRequestPermissionRationale].
	 */
	fun shouldRequestBackgroundLocation(fragment: Fragment) : Boolean {
		// Background location is only asked for once coarse location is held, and only on API 29+,
		// where it is a separate permission; a stored denial suppresses it unless the rationale
		// check says to show it.
		return isLocationGranted()
				&& (!isBackgroundLocationGranted()
				&& Build.VERSION.SDK_INT >= 29
				&& (shouldRequestPermission(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
				|| fragment.shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_BACKGROUND_LOCATION)))
	}

	/**
	 * Returns whether [requestPermissions] should be invoked based on the stored results
	 * of the permission request and the results from [Fragment.shouldShowRequestPermissionRationale].
	 */
	fun shouldRequestLocation(fragment: Fragment) : Boolean {
		// The rationale check sits outside the grant check, so a true rationale alone returns
		// true.
		return (!isLocationGranted()
				&& (shouldRequestPermission(Manifest.permission.ACCESS_COARSE_LOCATION)))
				|| fragment.shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION)
	}

	/**
	 * Returns whether [requestPermissions] should be invoked based on the stored results
	 * of the permission request and the results from [Activity.shouldShowRequestPermissionRationale].
	 */
	fun shouldRequestBackgroundLocation(activity: Activity) : Boolean {
		return isLocationGranted() && (!isBackgroundLocationGranted()
				&& Build.VERSION.SDK_INT >= 29
				&& (shouldRequestPermission(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
				|| activity.shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_BACKGROUND_LOCATION)))
	}

	/**
	 * Returns whether [requestPermissions] should be invoked based on the stored results
	 * of the permission request and the results from [Activity.shouldShowRequestPermissionRationale].
	 */
	fun shouldRequestLocation(activity: Activity) : Boolean {
		return (!isLocationGranted()
				&& (shouldRequestPermission(Manifest.permission.ACCESS_COARSE_LOCATION)))
				|| activity.shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION)
	}

	/**
	 * Returns whether the permission has been granted.
	 */
	fun isBackgroundLocationGranted() : Boolean {
		// Below API 29 there is no separate background permission, so the coarse grant alone
		// counts.
		return isLocationGranted() && (Build.VERSION.SDK_INT < 29
									   || isPermissionGranted(Manifest.permission.ACCESS_BACKGROUND_LOCATION))
	}

	/**
	 * Returns whether the permission has been granted.
	 */
	fun isFineLocationGranted() : Boolean {
		return isPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION)
	}

	/**
	 * Returns whether the permission has been granted.
	 */
	fun isLocationGranted() : Boolean {
		return isPermissionGranted(Manifest.permission.ACCESS_COARSE_LOCATION)
	}

	/**
	 * Returns whether [ContextCompat.checkSelfPermission] returns
	 * [PackageManager.PERMISSION_GRANTED].
	 */
	fun isPermissionGranted(permission: String) : Boolean {
		return ContextCompat.checkSelfPermission(appContext, permission) == PackageManager.PERMISSION_GRANTED
	}

	/**
	 * Persists the time and result of each permission request.
	 */
	fun persistResults(results: Map<String, @JvmSuppressWildcards Boolean>) {
		// Every result in one batch gets the same timestamp. elapsedRealtime restarts at boot, so
		// stored times only compare within one boot.
		val time = SystemClock.elapsedRealtime()
		for ((key, value) in results) {
			logger.d("permission result: $key: $value")
			// Each put is a separate asynchronous apply; another read may briefly see the time
			// without the result.
			prefs.edit().putLong(timeKey(key), time).apply()
			prefs.edit().putBoolean(resultKey(key), value).apply()
		}
	}

	/**
	 * Returns false only if a stored result for the permission is a denial.
	 * Fine location is looked up under the coarse location result.
	 */
	fun shouldRequestPermission(permission: String) : Boolean {
		var mPermission = permission
		// Fine location shares the coarse entry, so a stored coarse denial also blocks fine.
		if (mPermission == Manifest.permission.ACCESS_FINE_LOCATION)
			mPermission = Manifest.permission.ACCESS_COARSE_LOCATION
		val key = resultKey(mPermission)
		// No stored result or a stored grant means ask; only a stored false returns false.
		return (!prefs.contains(key) || prefs.getBoolean(key, false))
	}

	companion object {
		private const val PREFS_NAME = "location-helper"
		private const val KEY_RESULT = "result"
		private const val KEY_TIME = "time"
		private val logger = AppLogger.get(this)
		/**
		 * For example, "android.permission.ACCESS_COARSE_LOCATION-result".
		 */
		private fun resultKey(permission: String) = permission + "-" + KEY_RESULT
		private fun timeKey(permission: String) = permission + "-" + KEY_TIME
	}

}

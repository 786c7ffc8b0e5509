/*
 * Reports device facts: two properties that recompute low storage and network connection from the
 * application context on each read, and a function that builds a display name from Build fields.
 */
package com.lornenex.core.utility

import android.content.Context
import android.os.Build
import com.lornenex.core.connectivity.NetworkManager
import java.util.Locale

class DeviceState(context: Context) {

	private val appContext = context.applicationContext

	@Suppress("MemberVisibilityCanBePrivate") val isDeviceStorageLow: Boolean
		get() = FileHelper.isStorageLow(appContext)

	val isNetworkConnected: Boolean
		get() = NetworkManager[appContext].isConnected

	companion object {

		fun getDeviceName(): String {

			// manufacturer is not-null by documentation
			val manufacturer = Build.MANUFACTURER ?: "Android"

			// according to documentation model could be null, but never seen that actually
			val model = Build.MODEL ?: "Device"

			// Case is ignored, so a model that already begins with the manufacturer is shown alone
			// rather than after it again.
			return if (model.lowercase(Locale.ROOT).startsWith(manufacturer.lowercase(Locale.ROOT))) {
				model.capitalized(Locale.ROOT)
			} else {
				"${manufacturer.capitalized(Locale.ROOT)} $model"
			}
		}

	}
}

package com.lornenex.core.utility

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.provider.Settings
import androidx.core.content.edit
import java.io.File
import java.util.UUID

object DeviceHelper {

	/**
	 * Build.TAGS can be null; a null value counts as no test keys.
	 */
	fun hasTestKeys() = Build.TAGS?.contains("test-keys") == true

	// Try to detect all types of emulators (NOBODY has a 100% perfect method):
	fun isProbablyEmulator(): Boolean =
		Build.FINGERPRINT.let { fingerprint ->

			// Google's fingerprint string is unique to emulators (unless customized, which is unheard of)
			(fingerprint.startsWith("google/sdk_gphone_")
					&& fingerprint.endsWith(":user/release-keys")
					&& Build.MANUFACTURER == "Google"
					&& Build.PRODUCT.startsWith("sdk_gphone_") && Build.BRAND == "google"
					&& Build.MODEL.startsWith("sdk_gphone_"))

				// A Hail Mary, try using some common fingerprint patterns of emulators:
				|| (fingerprint.startsWith("generic")
				|| fingerprint.startsWith("unknown")
				|| Build.HARDWARE.let { it.contains("goldfish") || it.contains("ranchu") }
				|| Build.MODEL.let { it.contains("google_sdk")
						|| it.contains("Emulator")
						|| it.contains("Android SDK built for x86") })
				|| false
		}

	// Detect if "su" binary is present (meaning it was probably installed by root manager):
	fun isSuPresent(): Boolean =
		(System.getenv("PATH")
			?.split(Regex(":"))
			?.dropLastWhile { it.isEmpty() }
			?: emptyList())
			.any { dir -> File(dir, "su").exists() }

	// Try 1 more way that some root managers record their presence:
	fun isSuperuserApkPresent(): Boolean =
		File("/system/app/Superuser.apk").exists()

	fun osVersion(): String = Build.VERSION.RELEASE
	fun sdkVersion(): Int = Build.VERSION.SDK_INT

	/**
	 * Test keys and an su binary are ignored on a probable emulator, where they are common; a
	 * Superuser.apk counts on any device.
	 */
	fun isProbablyRooted(): Boolean {
		val isProbablyEmulator = isProbablyEmulator()
		return !isProbablyEmulator && hasTestKeys() ||
				!isProbablyEmulator && isSuPresent() ||
				isSuperuserApkPresent()
	}

	/**
	 * The stored id is kept in Scrambler form. An empty stored value is treated as absent.
	 * Otherwise the fallback is ANDROID_ID, then a random UUID, and it is persisted so later calls
	 * return the same id.
	 */
	fun getUniqueDeviceId(context: Context, prefs: SharedPreferences): String {
		return prefs.getString(KEY_UNIQUE_DEVICE_ID, null)
			?.takeIf(String::isNotEmpty)
			?.let { deviceId ->
				if (Scrambler.isScrambled(deviceId)) {
					Scrambler.unscramble(deviceId)
				} else {
					// A value stored before scrambling is rewritten in scrambled form and still
					// returned as read.
					prefs.edit {
						putString(KEY_UNIQUE_DEVICE_ID, Scrambler.scramble(deviceId))
					}
					deviceId
				}
			}
			?: (getAndroidId(context)
				?.takeIf(String::isNotEmpty)
				?: UUID.randomUUID().toString())
				.also { deviceId ->
					prefs.edit {
						putString(KEY_UNIQUE_DEVICE_ID, Scrambler.scramble(deviceId))
					}
				}
	}

	/**
	 * Returns null, and neither reads nor writes an id, when prefs is null or legal terms are not
	 * agreed.
	 */
	fun getUniqueDeviceIdOptional(context: Context, prefs: SharedPreferences?): String? {
		return prefs?.let {
			if (PrivacyHelper.didAgreeLegal(prefs)) {
				getUniqueDeviceId(context, prefs)
			} else {
				null
			}
		}
	}

	@SuppressLint("HardwareIds")
	private fun getAndroidId(context: Context): String? =
		Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)

	private const val KEY_UNIQUE_DEVICE_ID = "UNIQUE_DEVICE_ID"

}

/*
 * Extension helpers for reading typed values out of Bundles and Intents, and for wrapping an
 * Intent in a PendingIntent. The Parcelable, Serializable and sparse-array readers use the typed
 * getters on API 33 and later and the untyped ones before that. The JSON readers hand the stored
 * string to GsonHelper, and getBreadCrumbs collects the requested extras into a map.
 */
package com.lornenex.core.utility

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.SparseArray
import java.io.Serializable
import java.util.HashMap

inline fun <reified T> Bundle.tryParseJson(key: String): T? = GsonHelper.tryParseJson(getString(key), T::class.java)

/**
 * classOfT is only consulted on API 33 and later; earlier releases use the untyped getter.
 */
inline fun <reified T : Parcelable> Bundle.tryParcelable(key: String, classOfT: Class<T>): T? =
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU)
        getParcelable(key) else getParcelable(key, classOfT)

/**
 * Before API 33, the reified as? cast turns a value of another type into null instead of throwing.
 */
inline fun <reified T: Serializable> Bundle.trySerializable(key: String, classOfT: Class<T>): T? =
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU)
        (getSerializable(key) as? T?) else getSerializable(key, classOfT)

/**
 * Returns null when the Intent has no extras; otherwise it behaves like the Bundle version.
 */
inline fun <reified T : Parcelable> Intent.tryParcelable(key: String, classOfT: Class<T>): T? =
    extras?.run { if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) getParcelable(key) else getParcelable(key, classOfT) }

inline fun <reified T: Serializable> Intent.trySerializable(key: String, classOfT: Class<T>): T? =
    extras?.run { if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
        (getSerializable(key) as? T?)} else {
        getSerializable(key, classOfT)
    } }

fun Intent.getBreadCrumbs(
    strKeys: List<String>? = null,
    intKeys: List<String>? = null,
    boolKeys: List<String>? = null
): HashMap<String, Any>? = extras?.getBreadCrumbs(strKeys, intKeys, boolKeys)

/**
 * Keys are lowercased in the result. String keys are added only when the value is non-null, and
 * int and boolean keys only when present; getInt falls back to -1 when the stored value is not an
 * Int. Example: strKeys ["UserId"] with "UserId"="42" gives {userid=42}.
 */
fun Bundle.getBreadCrumbs(
    strKeys: List<String>? = null,
    intKeys: List<String>? = null,
    boolKeys: List<String>? = null
): HashMap<String, Any>? {
    val result = hashMapOf<String, Any>()
    strKeys?.forEach { key ->
        getString(key)?.let { result.put(key.lowercase(), it) }
    }
    intKeys?.forEach { key ->
        if (containsKey(key)) {
            result.put(key.lowercase(), getInt(key, -1))
        }
    }
    boolKeys?.forEach { key ->
        if (containsKey(key)) {
            result.put(key.lowercase(), getBoolean(key, false))
        }
    }
    // An empty map becomes null, so a bundle without the requested keys and a call with no keys
    // look the same.
    return if (result.isEmpty()) null else result
}

fun <T> Bundle.tryParseJson(key: String, classOfT: Class<T>): T? =
    GsonHelper.tryParseJson(getString(key), classOfT)

fun <T> Intent.tryParseExtra(key: String, classOfT: Class<T>): T? = GsonHelper.tryParseExtra(key, this, classOfT)
fun <T> Intent.tryParseExtraList(key: String, classOfT: Class<T>): List<T?>? = GsonHelper.tryParseExtraList(key, this, classOfT)

/**
 * Flags first pass through PendingIntentFlags.configureMutable. With foreground=true, API 26 and
 * later get a foreground-service PendingIntent, while earlier releases fall back to getService.
 * service=true also gives getService, and with neither flag set the PendingIntent launches an
 * Activity.
 */
fun Intent.toPending(context: Context, flags: Int = 0, requestCode: Int = 0, mutable: Boolean = false, service: Boolean = false, foreground: Boolean = false): PendingIntent {
    val intent = PendingIntentFlags.configureMutable(flags, mutable)
    return if (foreground && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        PendingIntent.getForegroundService(context, requestCode, this, intent)
    } else if (service || foreground) {
        PendingIntent.getService(context, requestCode, this, intent)
    } else {
        PendingIntent.getActivity(context, requestCode, this, intent)
    }
}

/**
 * On API 33 and later the typed getter checks elements against classOfT; earlier releases use the
 * deprecated untyped getter.
 */
fun <T : Parcelable> Bundle.trySparseParcelableArray(key: String, classOfT: Class<T>): SparseArray<T?>? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getSparseParcelableArray(key, classOfT)
    } else {
        @Suppress("DEPRECATION")
        getSparseParcelableArray<T>(key)
    }
}

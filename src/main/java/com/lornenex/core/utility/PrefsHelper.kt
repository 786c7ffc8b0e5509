package com.lornenex.core.utility

import android.content.SharedPreferences
import androidx.core.content.edit
import com.google.gson.JsonSyntaxException

/**
 * The androidx edit block applies asynchronously by default, so a read right after sees the
 * in-memory value but the disk write may still be pending.
 */
fun SharedPreferences.put(key: String, value: Boolean) {
  edit {
    putBoolean(key, value)
  }
}

fun SharedPreferences.put(key: String, value: Int) {
  edit {
    putInt(key, value)
  }
}

fun SharedPreferences.put(key: String, value: Long) {
  edit {
    putLong(key, value)
  }
}

fun SharedPreferences.put(key: String, value: Float) {
  edit {
    putFloat(key, value)
  }
}

/**
 * Extension function to put a string value into shared preferences.
 */
fun SharedPreferences.put(key: String, value: String?) = if (value != null) edit { putString(key, value) } else clear(key)

/**
 * Extension function to put a set of strings into shared preferences.
 */
fun SharedPreferences.put(key: String, value: Collection<String>) = edit { putStringSet(key, value.toSet()) }

/**
 * Clears the value for the specified key from preferences.
 */
fun SharedPreferences.clear(key: String) = edit { remove(key) }

/**
 * Extension function to get an object of type [T] from shared preferences.
 */
fun <T> SharedPreferences.getObject(key: String, classOfT: Class<T>): T? {
  return try {
    // A missing key returns null without parsing.
    val result = getString(key, null) ?: return null
    return GsonHelper.parseJson(result, classOfT)
  } catch (ex: JsonSyntaxException) {
    // Stored JSON that fails to parse is removed so later reads don't fail again. Other exceptions
    // still propagate.
    clear(key)
    null
  }
}

/**
 * Extension function to put a map entry into shared preferences.
 */
fun SharedPreferences.putEntry(entry: Map.Entry<String, Any?>) {
  // Only these types are stored. Doubles, sets and null values are skipped silently, so a null
  // entry doesn't clear an existing key.
  when (val value = entry.value) {
    is Boolean -> put(entry.key, value)
    is Int -> put(entry.key, value)
    is Long -> put(entry.key, value)
    is Float -> put(entry.key, value)
    is String -> put(entry.key, value)
  }
}

/**
 * Extension function to put an object into shared preferences.
 */
fun SharedPreferences.putObject(key: String, value: Any) {
  val json = GsonHelper.toJson(value)
  // Resolves to the String? overload, so it is stored as a plain string.
  put(key, json)
}

/**
 * Extension function to register a shared preference change listener.
 */
fun SharedPreferences.register(listener: SharedPreferences.OnSharedPreferenceChangeListener) = registerOnSharedPreferenceChangeListener(listener)

/**
 * Extension function to unregister a shared preference change listener.
 */
fun SharedPreferences.unregister(listener: SharedPreferences.OnSharedPreferenceChangeListener) = unregisterOnSharedPreferenceChangeListener(listener)

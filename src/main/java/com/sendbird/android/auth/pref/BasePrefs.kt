/*
 * Gives preference holders null-tolerant typed accessors over a SharedPreferences that may not be
 * set yet.
 */
package com.sendbird.android.auth.pref

import android.content.SharedPreferences

internal interface BasePrefs {
    val preferences: SharedPreferences?

    fun clearAll() = preferences?.edit()?.clear()?.apply()

    /**
     * Getters return null both when preferences are missing and when the key is absent, so an
     * absent key is told apart from a stored false, 0 or empty string.
     */
    fun getBoolean(key: String): Boolean? = preferences?.let { pref ->
        if (pref.contains(key)) pref.getBoolean(key, false) else null
    }

    fun getLong(key: String): Long? = preferences?.let { pref ->
        if (pref.contains(key)) pref.getLong(key, 0L) else null
    }

    fun getString(key: String): String? = preferences?.let { pref ->
        if (pref.contains(key)) pref.getString(key, "") else null
    }

    /**
     * Writes use apply, so they are committed asynchronously.
     */
    fun putBoolean(key: String, value: Boolean) = preferences?.edit()?.putBoolean(key, value)?.apply()

    fun putLong(key: String, value: Long) = preferences?.edit()?.putLong(key, value)?.apply()

    fun putString(key: String, value: String) = preferences?.edit()?.putString(key, value)?.apply()

    /**
     * Removal only opens an editor when the key is present.
     */
    fun remove(key: String) = preferences?.let { pref ->
        if (pref.contains(key)) pref.edit().remove(key).apply()
    }
}

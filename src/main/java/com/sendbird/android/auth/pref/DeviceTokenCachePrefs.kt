/*
 * Caches push device tokens per token type as string sets in a private preference file.
 */
package com.sendbird.android.auth.pref

import android.content.Context
import android.content.SharedPreferences

import com.sendbird.android.auth.push.AuthPushTokenType

internal class DeviceTokenCachePrefs(context: Context) {
    /**
     * The file is opened lazily with the given context on first access.
     */
    val preferences: SharedPreferences by lazy {
        context.getSharedPreferences("com.sendbird.sdk.messaging.device_token_cache_preference", Context.MODE_PRIVATE)
    }

    /**
     * The stored set is turned into a read-only set so callers don't mutate the instance
     * SharedPreferences hands back.
     */
    fun getDeviceTokens(pushTokenType: AuthPushTokenType): Set<String> =
        preferences.getStringSet(pushTokenType.value, mutableSetOf())?.toSet() ?: emptySet()

    @Synchronized
    internal fun removeAllDeviceTokens() {
        val editor = preferences.edit()
        // Removes every token type's key in one editor and applies once.
        for (type in AuthPushTokenType.values()) editor.remove(type.value)
        editor.apply()
    }
}

package com.sendbird.android.internal.pref

import android.content.Context
import android.content.SharedPreferences

/**
 * DeviceTokenCachePrefs class holds the preferences used to cache device tokens.
 */
internal class DeviceTokenCachePrefs(context: Context) {
    private val preferences: SharedPreferences by lazy {
        // The preferences file is opened on first use, not when this object is built.
        context.getSharedPreferences("com.sendbird.sdk.messaging.device_token_cache_preference", Context.MODE_PRIVATE)
    }
}

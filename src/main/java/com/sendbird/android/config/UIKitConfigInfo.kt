/*
 * Keeps the last_updated_at value from optional JSON, or 0 when no JSON is given.
 */
package com.sendbird.android.config

import com.google.gson.JsonObject
import com.sendbird.android.auth.internal.utils.getLongOrDefault

internal class UIKitConfigInfo(json: JsonObject?) {
    private val lastUpdatedAt: Long = json?.getLongOrDefault("last_updated_at", 0L) ?: 0L
}

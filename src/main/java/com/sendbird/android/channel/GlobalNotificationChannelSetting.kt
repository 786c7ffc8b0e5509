/*
 * Wraps a raw JSON object that is shown only through its string form.
 */
package com.sendbird.android.channel

import com.google.gson.JsonObject

public class GlobalNotificationChannelSetting internal constructor(private val obj: JsonObject) {
    override fun toString(): String {
        return "GlobalNotificationChannelSetting(jsonPayload='$obj')"
    }
}

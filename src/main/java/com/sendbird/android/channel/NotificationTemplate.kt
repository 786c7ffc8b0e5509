/*
 * Wraps a raw JSON object that is shown only through its string form.
 */
package com.sendbird.android.channel

import com.google.gson.JsonObject

/** @suppress */
public class NotificationTemplate internal constructor(private val obj: JsonObject) {
    override fun toString(): String {
        return "NotificationTemplate(jsonPayload='$obj')"
    }
}

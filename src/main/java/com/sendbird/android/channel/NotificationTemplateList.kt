/*
 * Holds a late-initialized JSON object; toString() embeds it and throws if the object was never
 * assigned.
 */
package com.sendbird.android.channel

import com.google.gson.JsonObject

/** @suppress */
public class NotificationTemplateList {
    private lateinit var obj: JsonObject
    override fun toString(): String {
        return "NotificationTemplateList(jsonPayload='$obj')"
    }
}

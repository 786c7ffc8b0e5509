/*
 * Reads a category's id, name and default flag from JSON, falling back to 0, empty text and false,
 * and writes the same three fields back with toJson().
 */
package com.sendbird.android.channel

import com.google.gson.JsonObject
import com.sendbird.android.auth.internal.utils.getBooleanOrDefault
import com.sendbird.android.auth.internal.utils.getLongOrDefault
import com.sendbird.android.auth.internal.utils.getStringOrDefault

/** @suppress */
public class NotificationCategory(obj: JsonObject) {
    public val id: Long = obj.getLongOrDefault("id", 0L)
    private val name: String = obj.getStringOrDefault("name", "")
    public val isDefault: Boolean = obj.getBooleanOrDefault("is_default", false)

    /**
     * Computed on first use: default categories map to "*", others to their id as text, so id 42
     * gives "42"; toJson() leaves it out.
     */
    private val customType by lazy {
        if (isDefault) "*" else id.toString()
    }

    override fun toString(): String {
        return "NotificationFilter(id='$id', name='$name', isDefault=$isDefault, customType=$customType)"
    }

    internal fun toJson(): JsonObject {
        val json = JsonObject()
        json.addProperty("id", id)
        json.addProperty("name", name)
        json.addProperty("is_default", isDefault)
        return json
    }
}

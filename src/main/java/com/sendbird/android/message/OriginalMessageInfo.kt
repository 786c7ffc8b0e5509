package com.sendbird.android.message

import com.google.gson.JsonObject
import com.sendbird.android.auth.internal.utils.getLongOrDefault

/**
 * A missing "ts" or "id" becomes 0. toJson writes both back under the same keys.
 */
public class OriginalMessageInfo(obj: JsonObject) {

    /**
     * The timestamp when the original message was created.
     */
    private val createdAt: Long = obj.getLongOrDefault("ts", 0L)

    /**
     * The ID of the original message.
     */
    private val messageId: Long = obj.getLongOrDefault("id", 0L)

    internal fun toJson(): JsonObject = JsonObject().apply {
        addProperty("ts", createdAt)
        addProperty("id", messageId)
    }

    override fun toString(): String {
        return "OriginalMessageInfo(createdAt=$createdAt, messageId=$messageId)"
    }
}

/*
 * Holds the channel a conversation belongs to, parsed from a JSON object: channel_url is read with
 * getStringOrThrow, and last_message_ts defaults to 0 when absent. equals and hashCode use both
 * fields, and toJson writes both back under the keys they were read from.
 */
package com.sendbird.android.aiagent.conversation

import com.google.gson.JsonObject
import com.sendbird.android.auth.internal.utils.getLongOrDefault
import com.sendbird.android.auth.internal.utils.getStringOrThrow

public class ConversationChannelInfo(
    json: JsonObject
) {
    /**
     * ConversationImpl passes an empty object when "channel" is absent, so that case reaches this
     * read with no channel_url key.
     */
    private val url: String = json.getStringOrThrow("channel_url")

    private val lastMessageTs: Long = json.getLongOrDefault("last_message_ts", 0L)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConversationChannelInfo) return false

        if (url != other.url) return false
        if (lastMessageTs != other.lastMessageTs) return false

        return true
    }

    override fun hashCode(): Int {
        var result = url.hashCode()
        result = 31 * result + lastMessageTs.hashCode()
        return result
    }

    /** @suppress */
    internal fun toJson(): JsonObject = JsonObject().apply {
        addProperty("channel_url", url)
        addProperty("last_message_ts", lastMessageTs)
    }

    /** @suppress */
    override fun toString(): String {
        return "ConversationChannelInfo(url=$url, lastMessageTs=$lastMessageTs)"
    }
}

/*
 * Describes a handoff attached to a conversation, parsed from JSON. type defaults to an empty
 * string and timestamp to 0, while ticketId stays null when absent. equals and hashCode cover all
 * three fields. toJson writes them back, with ticket_id going through addIfNonNull.
 */
package com.sendbird.android.aiagent.conversation

import com.google.gson.JsonObject
import com.sendbird.android.auth.internal.utils.addIfNonNull
import com.sendbird.android.auth.internal.utils.getLongOrDefault
import com.sendbird.android.auth.internal.utils.getStringOrDefault
import com.sendbird.android.auth.internal.utils.getStringOrNull

public class Handoff(
    json: JsonObject
) {
    private val type: String = json.getStringOrDefault("type", "")

    private val ticketId: String? = json.getStringOrNull("ticket_id")

    private val timestamp: Long = json.getLongOrDefault("timestamp", 0L)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Handoff) return false

        if (type != other.type) return false
        if (ticketId != other.ticketId) return false
        if (timestamp != other.timestamp) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        // A null ticketId adds 0 at this step, so two handoffs differing only by a missing versus
        // present ticket usually hash differently.
        result = 31 * result + (ticketId?.hashCode() ?: 0)
        result = 31 * result + timestamp.hashCode()
        return result
    }

    /** @suppress */
    internal fun toJson(): JsonObject = JsonObject().apply {
        // type and timestamp are written unconditionally, even at their defaults, so
        // parsed-then-serialized output always contains both keys.
        addProperty("type", type)
        addIfNonNull("ticket_id", ticketId)
        addProperty("timestamp", timestamp)
    }

    /** @suppress */
    override fun toString(): String {
        return "Handoff(type=$type, ticketId=$ticketId, timestamp=$timestamp)"
    }
}

/*
 * Records whether a conversation was resolved and who determined it, parsed from JSON with
 * defaults of false and an empty string, so neither key is required. equals, hashCode and toJson
 * all cover both fields.
 */
package com.sendbird.android.aiagent.conversation

import com.google.gson.JsonObject
import com.sendbird.android.auth.internal.utils.getBooleanOrDefault
import com.sendbird.android.auth.internal.utils.getStringOrDefault

public class ConversationResolution(
    json: JsonObject
) {
    private val isResolved: Boolean = json.getBooleanOrDefault("is_resolved", false)

    private val determinedBy: String = json.getStringOrDefault("determined_by", "")

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConversationResolution) return false

        if (isResolved != other.isResolved) return false
        if (determinedBy != other.determinedBy) return false

        return true
    }

    override fun hashCode(): Int {
        // true counts as 1 and false as 0 before determinedBy is folded in with multiplier 31.
        var result = if (isResolved) 1 else 0
        result = 31 * result + determinedBy.hashCode()
        return result
    }

    /** @suppress */
    internal fun toJson(): JsonObject = JsonObject().apply {
        // Both keys are written even at their defaults, so a key missing on input comes back as
        // false or an empty string on output.
        addProperty("is_resolved", isResolved)
        addProperty("determined_by", determinedBy)
    }

    /** @suppress */
    override fun toString(): String {
        return "ConversationResolution(isResolved=$isResolved, determinedBy=$determinedBy)"
    }
}

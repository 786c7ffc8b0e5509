/*
 * Holds one batch of loaded messages with two optional flags and gives it value semantics:
 * equality and hash cover the list and both flags, while the string form shows only the message
 * count.
 */
package com.sendbird.android.internal.message

import com.sendbird.android.message.BaseMessage

internal class GetMessagesResult(
    val messages: List<BaseMessage>,
    val hasNext: Boolean? = null,
    val isContinuous: Boolean? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetMessagesResult) return false

        if (messages != other.messages) return false
        if (hasNext != other.hasNext) return false
        if (isContinuous != other.isContinuous) return false

        return true
    }

    override fun hashCode(): Int {
        var result = messages.hashCode()
        // A null flag hashes to 0, while false and true hash to 1237 and 1231, so null and false
        // stay distinct.
        result = 31 * result + (hasNext?.hashCode() ?: 0)
        result = 31 * result + (isContinuous?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "messages: ${messages.size}, hasNext: $hasNext, isContinuous: $isContinuous"
    }
}

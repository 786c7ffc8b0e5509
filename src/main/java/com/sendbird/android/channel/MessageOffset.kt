/*
 * Keeps three offset timestamps and reports the largest through max(). update() merges another
 * instance into this one and tells the caller whether a public field or only the internal purge
 * offset changed. Instances parsed from JSON set only the first two fields, and a missing key
 * becomes -1, which update() then skips.
 */
package com.sendbird.android.channel

import com.google.gson.JsonElement
import com.sendbird.android.auth.internal.utils.getLongOrDefault
import com.sendbird.android.auth.internal.utils.toJsonObjectOrNull
import com.sendbird.android.internal.log.Logger
import kotlin.math.max

/**
 *  Represents message offset.
 */
public data class MessageOffset(
    var messageOffsetTimestamp: Long = 0,
    var messageDeletionTimestamp: Long = 0,
    private var appConfigMessagePurgeOffset: Long = 0
) {

    /**
     * Largest of the three fields; for example 100, 250 and 0 give 250, and a -1 field never beats
     * a zero purge offset.
     */
    public fun max(): Long = max(messageOffsetTimestamp, max(messageDeletionTimestamp, appConfigMessagePurgeOffset))

    /**
     * Synchronized so concurrent merges into one instance do not interleave their reads and writes
     * of the fields.
     */
    @Synchronized
    public fun update(other: MessageOffset): UpdateResult {
        Logger.dev("this: $this, new message offset: $other")

        var result = UpdateResult.NONE
        val messageOffsetTimestamp: Long = other.messageOffsetTimestamp
        val messageDeletionTimestamp: Long = other.messageDeletionTimestamp
        // The purge offset only moves forward; raising it alone returns INTERNAL.
        if (appConfigMessagePurgeOffset < other.appConfigMessagePurgeOffset) {
            appConfigMessagePurgeOffset = other.appConfigMessagePurgeOffset
            result = UpdateResult.INTERNAL
        }

        // Unlike the deletion timestamp, this field may move backward: any non-negative value that
        // differs replaces it. For example, current 500 and other 300 give 300 and PUBLIC, while
        // -1 is skipped.
        if (messageOffsetTimestamp >= 0 && this.messageOffsetTimestamp != messageOffsetTimestamp) {
            this.messageOffsetTimestamp = messageOffsetTimestamp
            result = UpdateResult.PUBLIC
        }

        // The deletion timestamp only increases. PUBLIC overwrites an earlier INTERNAL, so a call
        // that changes both the purge offset and a public field returns PUBLIC.
        if (messageDeletionTimestamp >= 0 && this.messageDeletionTimestamp < messageDeletionTimestamp) {
            this.messageDeletionTimestamp = messageDeletionTimestamp
            result = UpdateResult.PUBLIC
        }

        return result
    }

    public enum class UpdateResult {
        /** messageOffsetTimestamp or messageDeletionTimestamp has been changed. */
        PUBLIC,

        /** appConfigMessagePurgeOffset has been changed. */
        INTERNAL,

        /** nothing has been changed. */
        NONE,
    }

    override fun toString(): String {
        return "MessageOffset(" +
                "messageOffsetTimestamp=$messageOffsetTimestamp, " +
                "messageDeletionTimestamp=$messageDeletionTimestamp, " +
                "appConfigMessagePurgeOffset=$appConfigMessagePurgeOffset" +
                ")"
    }

    internal companion object {
        /**
         * When toJsonObjectOrNull yields null, returns an instance with every field zero.
         * Otherwise ts_message_offset fills messageOffsetTimestamp and message_purge_offset fills
         * messageDeletionTimestamp, each defaulting to -1, and the purge offset stays 0.
         */
        internal fun from(value: JsonElement): MessageOffset {
            val jsonObject = value.toJsonObjectOrNull() ?: return MessageOffset()
            return MessageOffset(
                jsonObject.getLongOrDefault("ts_message_offset", -1),
                jsonObject.getLongOrDefault("message_purge_offset", -1)
            )
        }
    }
}

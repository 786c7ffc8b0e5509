/*
 * Reads a review record from a JSON object as a status plus an optional original-message block,
 * and toJson writes the same keys back out, so the output can be parsed again by this class.
 */
package com.sendbird.android.message

import com.google.gson.JsonObject
import com.sendbird.android.auth.internal.utils.addIfNonNull
import com.sendbird.android.auth.internal.utils.getJsonObjectOrNull
import com.sendbird.android.auth.internal.utils.getStringOrNull

/**
 * Status matching ignores case, so "approved" gives APPROVED; a missing or unknown status falls
 * back to IN_REVIEW, so status is never null.
 */
public class MessageReviewInfo(obj: JsonObject) {

    /**
     * The status of the message.
     */
    private val status: MessageReviewStatus =
        MessageReviewStatus.values().find { it.value.equals(obj.getStringOrNull("status"), true) }
            ?: MessageReviewStatus.IN_REVIEW

    /**
     * The information for the original message.
     */
    private val originalMessageInfo: OriginalMessageInfo? =
        obj.getJsonObjectOrNull("original_message_info")?.let { OriginalMessageInfo(it.asJsonObject) }

    internal fun toJson(): JsonObject = JsonObject().apply {
        addIfNonNull("status", status.value)
        // The original-message key is written only when that block was present in the input.
        originalMessageInfo?.let { addIfNonNull("original_message_info", it.toJson()) }
    }

    public override fun toString(): String {
        return "MessageReviewInfo(status=$status, originalMessageInfo=$originalMessageInfo)"
    }
}

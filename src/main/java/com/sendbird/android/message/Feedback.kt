/*
 * Feedback entry with an id, a rating and an optional comment that can write itself out as a JSON
 * object.
 */
package com.sendbird.android.message

import com.google.gson.JsonObject
import com.sendbird.android.auth.internal.utils.addIfNonNull

internal data class Feedback(
    val id: Long,
    val rating: FeedbackRating,
    val comment: String?,
) {
    /**
     * The rating is written as its string value, not as an object.
     */
    internal fun toJson(): JsonObject {
        return JsonObject().apply {
            addProperty("id", id)
            addProperty("rating", rating.value)
            addIfNonNull("comment", comment)
        }
    }

    companion object
}

/*
 * Reads a mute state from a JSON object, using false for a missing is_muted, null for a missing
 * description, and -1 for a missing start_at, end_at or remaining_duration. Only isMuted and
 * remainingDuration are exposed.
 */
package com.sendbird.android.internal.channel

import com.google.gson.JsonObject
import com.sendbird.android.auth.internal.utils.getBooleanOrDefault
import com.sendbird.android.auth.internal.utils.getLongOrDefault
import com.sendbird.android.auth.internal.utils.getStringOrNull

internal class MutedInfoResult(obj: JsonObject) {
    val isMuted: Boolean
    private val description: String?
    private val startAt: Long
    private val endAt: Long
    val remainingDuration: Long

    init {
        isMuted = obj.getBooleanOrDefault("is_muted", false)
        description = obj.getStringOrNull("description")
        startAt = obj.getLongOrDefault("start_at", -1L)
        endAt = obj.getLongOrDefault("end_at", -1L)
        // A value of -1 looks the same whether the field was absent or was sent as -1.
        remainingDuration = obj.getLongOrDefault("remaining_duration", -1L)
    }

    override fun toString(): String {
        return "MutedInfoResult(" +
            "isMuted=" + isMuted +
            ", description=" + description +
            ", startAt=" + startAt +
            ", endAt=" + endAt +
            ", remainingDuration=" + remainingDuration +
            ')'
    }
}

/*
 * Declares the read-only shape of an AI-agent conversation and turns any implementation back into
 * JSON, using the same snake_case keys that ConversationImpl reads. The id, status and channel
 * fields are always written. The optional fields go through the addIfNonNull and addIfNotEmpty
 * helpers.
 */
package com.sendbird.android.aiagent.conversation

import com.google.gson.JsonObject
import com.sendbird.android.auth.internal.utils.addIfNonNull
import com.sendbird.android.auth.internal.utils.addIfNotEmpty
import com.sendbird.android.auth.internal.utils.toJsonArray

public interface Conversation {
    public val id: Int

    public val status: ConversationStatus

    public val channelInfo: ConversationChannelInfo

    public val csat: Int?

    public val csatReason: String?

    public val topics: List<*>?

    public val handoff: Handoff?

    public val csatType: String?

    public val csatExpireAt: Long?

    public val resolution: ConversationResolution?
}

/** @suppress */
internal fun Conversation.toJson(): JsonObject = JsonObject().apply {
    addProperty("id", id)
    // Writes the wire string, such as "closed", rather than the enum name, so
    // ConversationStatus.from maps it back to the same constant.
    addProperty("status", status.value)
    add("channel", channelInfo.toJson())
    addIfNonNull("csat", csat)
    addIfNotEmpty("csat_reason", csatReason)
    // topics is List<*> here, while ConversationImpl narrows it to List<String>.
    addIfNonNull("topics", topics?.toJsonArray())
    addIfNonNull("handoff", handoff?.toJson())
    addIfNonNull("csat_type", csatType)
    addIfNonNull("csat_expire_at", csatExpireAt)
    addIfNonNull("resolution", resolution?.toJson())
}

/*
 * Builds a Conversation from a server JSON object, reading every field once in the constructor
 * into immutable properties. The status string is mapped through ConversationStatus.from. The
 * nested channel, handoff and resolution objects are parsed by their own classes. Those classes
 * define value equality, so equals and hashCode here compare the whole nested tree. Optional
 * fields stay null when absent, and Conversation.toJson writes the same keys back.
 */
package com.sendbird.android.aiagent.conversation

import com.google.gson.JsonObject
import com.sendbird.android.auth.internal.utils.getAsStringListOrNull
import com.sendbird.android.auth.internal.utils.getIntOrNull
import com.sendbird.android.auth.internal.utils.getIntOrThrow
import com.sendbird.android.auth.internal.utils.getJsonObjectOrDefault
import com.sendbird.android.auth.internal.utils.getJsonObjectOrNull
import com.sendbird.android.auth.internal.utils.getLongOrNull
import com.sendbird.android.auth.internal.utils.getStringOrNull
import com.sendbird.android.auth.internal.utils.getStringOrThrow

public class ConversationImpl(obj: JsonObject) : Conversation {

    public override val id: Int = obj.getIntOrThrow()

    /**
     * An unrecognized status string becomes OPEN instead of failing. For example, "pending" yields
     * OPEN.
     */
    public override val status: ConversationStatus = ConversationStatus.from(obj.getStringOrThrow("status"))

    /**
     * A missing "channel" is replaced with an empty object, so ConversationChannelInfo then finds
     * no channel_url.
     */
    public override val channelInfo: ConversationChannelInfo = ConversationChannelInfo(
        obj.getJsonObjectOrDefault("channel", JsonObject())
    )

    public override val csat: Int? = obj.getIntOrNull("csat")

    public override val csatReason: String? = obj.getStringOrNull("csat_reason")

    /**
     * Narrows the interface's List<*> to List<String>. The equality check in equals compares the
     * elements in order.
     */
    public override val topics: List<String>? = obj.getAsStringListOrNull("topics")

    /**
     * A Handoff is built only when "handoff" is read as a JSON object. Otherwise the property
     * stays null, and equals and hashCode treat it as such.
     */
    public override val handoff: Handoff? = obj.getJsonObjectOrNull("handoff")?.let { jsonObject ->
        Handoff(jsonObject)
    }

    public override val csatType: String? = obj.getStringOrNull("csat_type")

    public override val csatExpireAt: Long? = obj.getLongOrNull("csat_expire_at")

    public override val resolution: ConversationResolution? =
        obj.getJsonObjectOrNull("resolution")?.let { jsonObject ->
            ConversationResolution(jsonObject)
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConversationImpl) return false

        if (id != other.id) return false
        if (status != other.status) return false
        if (channelInfo != other.channelInfo) return false
        if (csat != other.csat) return false
        if (csatReason != other.csatReason) return false
        if (topics != other.topics) return false
        if (handoff != other.handoff) return false
        if (csatType != other.csatType) return false
        if (csatExpireAt != other.csatExpireAt) return false
        if (resolution != other.resolution) return false

        return true
    }

    /**
     * Folds the fields with multiplier 31 in the same order that equals checks them, so equal
     * objects get equal hashes.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + channelInfo.hashCode()
        // csat adds its own Int value, so csat 5 adds 5 at this step, while null adds 0.
        result = 31 * result + (csat ?: 0)
        result = 31 * result + (csatReason?.hashCode() ?: 0)
        result = 31 * result + (topics?.hashCode() ?: 0)
        result = 31 * result + (handoff?.hashCode() ?: 0)
        result = 31 * result + (csatType?.hashCode() ?: 0)
        result = 31 * result + (csatExpireAt?.hashCode() ?: 0)
        result = 31 * result + (resolution?.hashCode() ?: 0)
        return result
    }

    /** @suppress */
    override fun toString(): String {
        return "ConversationImpl(id=$id, status=$status, channelInfo=$channelInfo, csat=$csat, csatReason=$csatReason, topics=$topics, handoff=$handoff, csatType=$csatType, csatExpireAt=$csatExpireAt, resolution=$resolution)"
    }
}

/*
 * Identifies one poll option by poll id, option id, channel type and channel URL, and uses all
 * four for equality, hashing and printing. Both ids start at 0, and the two channel fields stay
 * unset until they are assigned.
 */
package com.sendbird.android.params

import com.sendbird.android.channel.ChannelType

/**
 * Represents the parameters for querying a poll option.
 */
public class PollOptionRetrievalParams {
    private var pollId: Long = 0
    private var pollOptionId: Long = 0
    /**
     * hashCode and toString read both lateinit fields, so they throw until both are set; equals
     * reaches them only after both ids match.
     */
    private lateinit var channelType: ChannelType
    private lateinit var channelUrl: String

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PollOptionRetrievalParams) return false
        if (pollId != other.pollId) return false
        if (pollOptionId != other.pollOptionId) return false
        if (channelType != other.channelType) return false
        if (channelUrl != other.channelUrl) return false
        return true
    }

    override fun hashCode(): Int {
        // Long.hashCode folds the high and low 32 bits together, so pollId 1 and pollOptionId 2
        // give 31*1+2 = 33 before the channel fields are added.
        var result = pollId.hashCode()
        result = 31 * result + pollOptionId.hashCode()
        result = 31 * result + channelType.hashCode()
        result = 31 * result + channelUrl.hashCode()
        return result
    }

    override fun toString(): String {
        return "PollOptionRetrievalParams(pollId=$pollId, pollOptionId=$pollOptionId, " +
            "channelType=$channelType, channelUrl=$channelUrl)"
    }
}

/*
 * Pairs a group channel with a count of its cached messages, the item a custom clear-order
 * comparator in LocalCacheConfig sorts. Two instances are equal when both channel and count match.
 */
package com.sendbird.android.caching

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.GroupChannel

class CachedBaseChannelInfo(
    channel: GroupChannel,
    val cachedMessageCount: Int
) {
    /**
     * Only a GroupChannel can be passed in, but it is exposed as BaseChannel.
     */
    val channel: BaseChannel = channel

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CachedBaseChannelInfo) return false

        if (channel != other.channel) return false
        if (cachedMessageCount != other.cachedMessageCount) return false

        return true
    }

    /**
     * Mixes the same two fields that equals compares, so equal instances hash alike.
     */
    override fun hashCode(): Int {
        var result = channel.hashCode()
        result = 31 * result + cachedMessageCount.hashCode()
        return result
    }

    override fun toString(): String {
        return "CachedBaseChannelInfo(channel=${channel.url}, cachedMessageCount=$cachedMessageCount)"
    }
}

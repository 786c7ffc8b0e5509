/*
 * Bundles what is needed to place one group channel in an ordered channel list: the query order,
 * the channel, an optional comparison snapshot to measure against, whether more pages exist and
 * whether the list is empty. It also carries two predicates that decide whether a channel belongs
 * to the list and whether it is already in it. Equality and hashing cover all seven fields.
 */
package com.sendbird.android.internal.channel

import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.channel.query.GroupChannelListQueryOrder

internal class GroupChannelSortData(
    val order: GroupChannelListQueryOrder,
    val channel: GroupChannel,
    val baseValue: GroupChannelSortComparisonData?,
    val hasMore: Boolean,
    val listEmpty: Boolean,
    val channelBelongsTo: (channel: GroupChannel) -> Boolean,
    val containsChannel: (channel: GroupChannel) -> Boolean,
) {
    override fun toString(): String {
        return "GroupChannelSortData(" +
            "order=$order, channel=${channel.url} / ${channel.name}, baseValue=$baseValue, " +
            "hasMore=$hasMore, listEmpty=$listEmpty, channelBelongsTo=$channelBelongsTo, containsChannel=$containsChannel" +
            ")"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GroupChannelSortData) return false

        if (order != other.order) return false
        if (channel != other.channel) return false
        if (baseValue != other.baseValue) return false
        if (hasMore != other.hasMore) return false
        if (listEmpty != other.listEmpty) return false
        // Lambdas created from separate lambda expressions are different objects, so two instances
        // built with fresh lambdas are unequal even when every other field matches.
        if (channelBelongsTo != other.channelBelongsTo) return false
        if (containsChannel != other.containsChannel) return false

        return true
    }

    override fun hashCode(): Int {
        var result = order.hashCode()
        result = 31 * result + channel.hashCode()
        // A null baseValue contributes 0 to the hash.
        result = 31 * result + baseValue.hashCode()
        result = 31 * result + (if (hasMore) 1 else 0)
        result = 31 * result + (if (listEmpty) 1 else 0)
        result = 31 * result + channelBelongsTo.hashCode()
        result = 31 * result + containsChannel.hashCode()
        return result
    }
}

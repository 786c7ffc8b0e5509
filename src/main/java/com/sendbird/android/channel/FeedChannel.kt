/*
 * Runs a block on a group channel, or on a feed channel's groupChannel, and gives null for any
 * other channel type.
 */
package com.sendbird.android.channel

internal inline fun <T> BaseChannel.eitherGroupOrFeed(block: (GroupChannel) -> T): T? = when (this.channelType) {
    ChannelType.GROUP -> block(this as GroupChannel)
    ChannelType.FEED -> block((this as FeedChannel).groupChannel)
    else -> null
}

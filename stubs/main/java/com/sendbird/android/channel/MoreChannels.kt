// Stand-in for the Sendbird Chat SDK's feed and open channel types.
package com.sendbird.android.channel

import com.google.gson.JsonObject

/** A notification feed: a group channel presented as a feed. */
class FeedChannel internal constructor(json: JsonObject) : BaseChannel() {
    internal val groupChannel = GroupChannel(json)
    override val channelType get() = ChannelType.FEED

    init {
        read(json)
    }
}

class OpenChannel internal constructor(json: JsonObject) : BaseChannel() {
    override val channelType get() = ChannelType.OPEN

    init {
        read(json)
    }
}

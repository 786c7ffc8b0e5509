package com.sendbird.android.collection

import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.internal.message.MessageChunk

internal class LatestMessageComparison(

) : (GroupChannel) -> Boolean {
    /**
     * This must be set before invoke, or reading it throws.
     */
    lateinit var messageChunk: MessageChunk
    /**
     * With no latest message the bound is Long.MAX_VALUE, so the result is false unless latestTs
     * equals it.
     */
    override fun invoke(p1: GroupChannel): Boolean {
        // The latest timestamp of the local message chunk includes the channel's latest message
        return messageChunk.latestTs >= (p1.latestMessage?.createdAt ?: Long.MAX_VALUE)
    }
}

/*
 * Stateless selector that returns a group channel's messageChunk, which may be null.
 */
package com.sendbird.android.collection

import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.internal.message.MessageChunk

internal object PostDisposeMessageChunkSelector : (GroupChannel) -> MessageChunk? {
    override fun invoke(p1: GroupChannel): MessageChunk? {
        return p1.messageChunk
    }
}

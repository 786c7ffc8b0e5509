/*
 * Sync parameters that carry the message chunks already fetched, along with the channel and
 * trigger reason.
 */
package com.sendbird.android.internal.caching.sync

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.internal.message.MessageChunk

internal class MessageSyncChunkParams(
    channel: BaseChannel,
    reason: MessageSyncTrigger,
    val fetchedChunks: List<MessageChunk>,
) : MessageSyncParams(channel, reason)

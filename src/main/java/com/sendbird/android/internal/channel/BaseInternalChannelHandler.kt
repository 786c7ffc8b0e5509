/*
 * Declares the SDK-internal channel callbacks, covering local message upserts and cancellations,
 * acknowledgements of message updates and poll votes, offset-timestamp changes, CSAT submission,
 * hand-off and feedback updates, which handlers such as InternalFeedChannelHandler implement
 * alongside the public handler interface.
 */
package com.sendbird.android.internal.channel

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.internal.caching.MessageUpsertResult
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.poll.PollVoteEvent

internal interface BaseInternalChannelHandler {
    fun onMessageOffsetTimestampChanged(channel: BaseChannel)
    fun onCSATSubmitted(channel: BaseChannel)
    fun onConversationHandedOff(channel: BaseChannel)
    fun onFeedbackUpdated(message: BaseMessage)
    fun onLocalMessageUpserted(upsertResult: MessageUpsertResult)
    fun onLocalMessageCancelled(canceledMessage: BaseMessage)
    fun onMessageUpdateAckReceived(channel: BaseChannel, message: BaseMessage)
    fun onPollVoteAckReceived(channel: GroupChannel, event: PollVoteEvent)
}

/*
 * Base channel handler for a NotificationCollection. It ignores every local, ack, feedback, poll,
 * handoff and CSAT event and reacts only to message offset timestamp changes. For those, it builds
 * a MessageOffsetTimestampChangedHandler for the collection and passes it to the channel's
 * eitherGroupOrFeed.
 */
package com.sendbird.android.collection

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.eitherGroupOrFeed
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.internal.caching.MessageUpsertResult
import com.sendbird.android.internal.channel.BaseInternalChannelHandler
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.poll.PollVoteEvent

internal class NotificationBaseChannelHandler(private val outer: NotificationCollection) : BaseInternalChannelHandler {
    override fun onLocalMessageUpserted(upsertResult: MessageUpsertResult) {}
    override fun onLocalMessageCancelled(canceledMessage: BaseMessage) {}
    override fun onMessageUpdateAckReceived(channel: BaseChannel, message: BaseMessage) {}
    override fun onFeedbackUpdated(message: BaseMessage) {}
    override fun onPollVoteAckReceived(channel: GroupChannel, event: PollVoteEvent) {}
    override fun onConversationHandedOff(channel: BaseChannel) {}
    override fun onCSATSubmitted(channel: BaseChannel) {}

    /**
     * Events for any channel other than the collection's current one are dropped, so one
     * collection never reacts to another channel's offset change.
     */
    override fun onMessageOffsetTimestampChanged(channel: BaseChannel) {
        if (outer.isCurrentChannel(channel.url)) {
            channel.eitherGroupOrFeed(MessageOffsetTimestampChangedHandler(outer))
        }
    }
}

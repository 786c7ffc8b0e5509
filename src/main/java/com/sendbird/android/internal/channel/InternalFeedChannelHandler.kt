/*
 * Lets a feed channel handler also receive SDK-internal channel events by forwarding each
 * BaseInternalChannelHandler callback to the optional delegate passed at construction. Subclasses
 * need to implement only the remaining public FeedChannelHandler callbacks, because two of them
 * get empty bodies here. Most forwarding methods are final, so subclasses cannot cut the delegate
 * out, while onCSATSubmitted and onConversationHandedOff stay open for overriding.
 */
package com.sendbird.android.internal.channel

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.handler.FeedChannelHandler
import com.sendbird.android.internal.caching.MessageUpsertResult
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.poll.PollVoteEvent

internal abstract class InternalFeedChannelHandler(internalChannelHandler: BaseInternalChannelHandler?) : FeedChannelHandler(), BaseInternalChannelHandler {
    /**
     * Given at construction. While this is null, every forwarded internal event is silently dropped.
     */
    private var internalChannelHandler: BaseInternalChannelHandler? = internalChannelHandler

    /**
     * These are empty defaults, so a subclass handles last-read and notification status updates
     * only if it overrides them.
     */
    override fun onMyLastReadUpdated(channel: BaseChannel, ts: Long) {}

    override fun onNotificationMessageStatusUpdated(channel: BaseChannel, messages: List<BaseMessage>) {}

    final override fun onMessageOffsetTimestampChanged(channel: BaseChannel) {
        internalChannelHandler?.onMessageOffsetTimestampChanged(channel)
    }

    /**
     * This forwarder is not final, unlike most of the others, so an override that doesn't call
     * super stops the event from reaching the delegate.
     */
    override fun onCSATSubmitted(channel: BaseChannel) {
        internalChannelHandler?.onCSATSubmitted(channel)
    }

    override fun onConversationHandedOff(channel: BaseChannel) {
        internalChannelHandler?.onConversationHandedOff(channel)
    }

    final override fun onFeedbackUpdated(message: BaseMessage) {
        internalChannelHandler?.onFeedbackUpdated(message)
    }

    final override fun onLocalMessageUpserted(upsertResult: MessageUpsertResult) {
        internalChannelHandler?.onLocalMessageUpserted(upsertResult)
    }

    final override fun onLocalMessageCancelled(canceledMessage: BaseMessage) {
        internalChannelHandler?.onLocalMessageCancelled(canceledMessage)
    }

    final override fun onMessageUpdateAckReceived(channel: BaseChannel, message: BaseMessage) {
        internalChannelHandler?.onMessageUpdateAckReceived(channel, message)
    }

    final override fun onPollVoteAckReceived(channel: GroupChannel, event: PollVoteEvent) {
        internalChannelHandler?.onPollVoteAckReceived(channel, event)
    }
}

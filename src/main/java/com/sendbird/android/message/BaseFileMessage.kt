/*
 * Base for the file message types, passing construction straight to BaseMessage either from a
 * server JSON object or from a locally supplied channel, request id, creation time, sender and
 * sending status.
 */
package com.sendbird.android.message

import com.google.gson.JsonObject
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.user.Sender

/**
 * Defines the common features of all the file message types.
 */
public abstract class BaseFileMessage : BaseMessage {
    internal constructor(
        context: SendbirdContext,
        channelManager: ChannelManager,
        messageJson: JsonObject
    ) : super(context, channelManager, messageJson)

    internal constructor(
        context: SendbirdContext,
        channelManager: ChannelManager,
        channel: BaseChannel,
        requestId: String,
        createdAt: Long,
        sender: Sender,
        sendingStatus: SendingStatus
    ) : super(context, channelManager, channel, requestId, createdAt, sender, sendingStatus)

    /**
     * Returns the inherited reqId as is, adding no logic of its own.
     */
    override val requestId: String get() {
        return reqId
    }
}

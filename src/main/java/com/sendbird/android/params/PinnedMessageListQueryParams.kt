/*
 * Holds the optional settings for a pinned-message list query in private fields, each null until
 * it is given a value.
 */
package com.sendbird.android.params

import com.sendbird.android.channel.ChannelType
import com.sendbird.android.params.common.MessagePayloadParams

/**
 * Defines parameters for creating a PinnedMessageListQuery instance.
 */
public class PinnedMessageListQueryParams {
    private var channelUrl: String? = null
    private var channelType: ChannelType? = null
    private var limit: Int? = null
    private var includePollDetails: Boolean? = null
    private var messagePayloadParams: MessagePayloadParams? = null
}

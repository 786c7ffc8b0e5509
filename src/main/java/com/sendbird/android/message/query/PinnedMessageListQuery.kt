package com.sendbird.android.message.query

import com.sendbird.android.channel.ChannelType
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.params.common.MessagePayloadParams

/**
 * An object that handles fetching pinned messages in a channel.
 */
public class PinnedMessageListQuery internal constructor() {
    /**
     * Every field starts null, so readers must handle an unset channel, limit or payload setting.
     */
    private var context: SendbirdContext? = null
    private var channelManager: ChannelManager? = null
    private var channelUrl: String? = null
    private var channelType: ChannelType? = null
    private var token: String? = null
    private var limit: Int? = null
    private var includePollDetails: Boolean? = null
    private var messagePayloadParams: MessagePayloadParams? = null

    /**
     * Whether the query has more pinned messages or not.
     */
    private var hasNext: Boolean = false

    /**
     * Whether a loading has been requested or not.
     */
    private var isLoading: Boolean = false

}

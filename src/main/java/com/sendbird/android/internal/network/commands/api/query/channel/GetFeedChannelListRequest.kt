/*
 * Builds a GET request that fetches one page of the current user's feed channels. The user id is
 * URL-encoded into the path template. params fixes the read receipt, delivery receipt, member,
 * feed and latest-message order flags, so only the page token, the page size and the empty-channel
 * choice vary between calls.
 */
package com.sendbird.android.internal.network.commands.api.query.channel

import com.sendbird.android.auth.internal.utils.urlEncodeUtf8
import com.sendbird.android.auth.network.client.OkHttpType
import com.sendbird.android.auth.network.commands.GetRequest
import com.sendbird.android.channel.query.GroupChannelListQueryOrder
import com.sendbird.android.internal.network.commands.api.ChatApi

internal class GetFeedChannelListRequest(
    private val limit: Int,
    private val token: String,
    override val currentUserId: String?,
    private val includeEmpty: Boolean
) : GetRequest {
    /**
     * The encoded user id fills the placeholder in the public users URL template once, when the
     * object is constructed.
     */
    override val url: String = String.format(
        ChatApi.USERS_USERID_MYGROUPCHANNELS.publicUrl(),
        currentUserId?.urlEncodeUtf8()
    )

    /**
     * A new map is built on each read, but the result stays the same every time because every
     * input is a val.
     */
    override val params: Map<String, String>
        get() = mutableMapOf<String, String>().apply {
            // token is always sent, even when it is an empty string.
            this["token"] = token
            this["limit"] = limit.toString()
            this["show_read_receipt"] = "true"
            this["show_delivery_receipt"] = "true"
            this["show_member"] = "true"
            this["is_feed_channel"] = "true"
            // includeEmpty is sent as the text true or false.
            this["show_empty"] = includeEmpty.toString()
            this["order"] = GroupChannelListQueryOrder.LATEST_LAST_MESSAGE.value
        }

    /**
     * This request has no list-valued parameters, so each read returns a new empty map.
     */
    override val paramsWithListValue: Map<String, List<String>>
        get() = mutableMapOf()

    override val okHttpType: OkHttpType
        get() = OkHttpType.DEFAULT
    override val isCurrentUserRequired: Boolean
        get() = true
    override val isSessionKeyRequired: Boolean
        get() = true
}

/*
 * Fetches one group channel as a feed channel. The URL, the logging switch and the dedup key are
 * all derived from the constructor arguments, and the query flags are fixed. Calls made with
 * isInternal set use the internal URL form and are not logged. The caller chooses whether
 * deduplication is skipped.
 */
package com.sendbird.android.internal.network.commands.api.channel.feed

import com.sendbird.android.auth.internal.utils.urlEncodeUtf8
import com.sendbird.android.auth.network.client.OkHttpType
import com.sendbird.android.auth.network.commands.GetRequest
import com.sendbird.android.internal.network.commands.api.ChatApi

internal class GetFeedChannelRequest(
    private val channelUrl: String,
    private val isInternal: Boolean,
    override val skipApiDedup: Boolean
) : GetRequest {
    /**
     * The channel template is formatted with the UTF-8 URL-encoded channelUrl, so characters such
     * as spaces or slashes in the channel URL do not break the path.
     */
    override val url: String =
        ChatApi.GROUPCHANNELS_CHANNELURL.url(isInternal).format(channelUrl.urlEncodeUtf8())

    override val logEnabled: Boolean = !isInternal

    /**
     * Rebuilt on each read; it always holds four entries, each with the value "true", including
     * is_feed_channel.
     */
    override val params: Map<String, String>
        get() = mutableMapOf<String, String>().apply {
            put("member", "true")
            put("show_read_receipt", "true")
            put("show_delivery_receipt", "true")
            put("is_feed_channel", "true")
        }

    override val paramsWithListValue: Map<String, List<String>> = emptyMap()

    override val customHeader: Map<String, String> = emptyMap()

    override val currentUserId = null

    override val isCurrentUserRequired = false

    override val okHttpType: OkHttpType = OkHttpType.DEFAULT

    override val autoRefreshSession = true

    override val isSessionKeyRequired = true

    override val waitUntilConnected = true

    override val webSocketEventDedupUniqueId = null

    /**
     * Built from the raw channelUrl rather than the encoded one. For example, "ch1" gives
     * "GetFeedChannelRequest_ch1", so two fetches of the same channel share a key unless
     * skipApiDedup is true.
     */
    override val apiDedupKey = "GetFeedChannelRequest_$channelUrl"
}

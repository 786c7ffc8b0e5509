/*
 * Builds a GET request for the current user's feed channel change logs, turning a start point and
 * the caller's params into query parameters. Each read of params or paramsWithListValue builds a
 * new map, so callers share no mutable state.
 */
package com.sendbird.android.internal.network.commands.api.message

import com.sendbird.android.auth.internal.utils.Either
import com.sendbird.android.auth.internal.utils.putIfNonNull
import com.sendbird.android.auth.network.client.OkHttpType
import com.sendbird.android.auth.network.commands.GetRequest
import com.sendbird.android.params.FeedChannelChangeLogsParams

internal class MyFeedChannelChangeLogRequest(
    private val tokenOrTimestamp: Either<String, Long>?,
    private val changeLogsParams: FeedChannelChangeLogsParams,
    override val currentUserId: String?,
    override val url: String
) : GetRequest {
    override val autoRefreshSession: Boolean = true
    override val isCurrentUserRequired: Boolean = true
    override val isSessionKeyRequired: Boolean = true
    override val waitUntilConnected: Boolean = true
    override val okHttpType: OkHttpType = OkHttpType.DEFAULT
    override val skipApiDedup: Boolean = false
    override val logEnabled: Boolean = true
    override val paramsWithListValue: Map<String, List<String>>
        get() = HashMap()
    override val customHeader: Map<String, String> = emptyMap()
    override val apiDedupKey: String? = null
    override val webSocketEventDedupUniqueId: String? = null

    /**
     * Example: Right(42) gives change_ts=42 and no token, and Left("abc") gives token=abc. A null
     * start point sends neither, which leaves only the fixed flags and show_empty.
     */
    override val params: Map<String, String>
        get() = HashMap<String, String>().also {
            // Either a changelog token or a timestamp selects the starting point
            when (tokenOrTimestamp) {
                is Either.Left -> it.putIfNonNull("token", tokenOrTimestamp.value)
                is Either.Right -> it["change_ts"] = tokenOrTimestamp.value.toString()
                else -> {}
            }
            it["show_member"] = true.toString()
            it["show_read_receipt"] = true.toString()
            it["show_delivery_receipt"] = true.toString()
            // Only show_empty depends on the caller: includeEmpty false is sent as the string
            // "false". The other flags are always the string "true".
            it["show_empty"] = changeLogsParams.includeEmpty.toString()
            it["is_feed_channel"] = true.toString()
        }
}

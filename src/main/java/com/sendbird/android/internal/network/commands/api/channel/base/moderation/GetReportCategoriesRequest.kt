/*
 * A GET command that sends no query parameters, list parameters or extra headers. It requires a
 * session key, refreshes the session automatically, waits until connected and joins API
 * deduplication without a dedup key.
 */
package com.sendbird.android.internal.network.commands.api.channel.base.moderation

import com.sendbird.android.auth.network.client.OkHttpType
import com.sendbird.android.auth.network.commands.GetRequest

internal class GetReportCategoriesRequest : GetRequest {
    override val url = null

    override val logEnabled: Boolean = true

    /**
     * This is null, whereas paramsWithListValue below is an empty map.
     */
    override val params = null

    override val paramsWithListValue: Map<String, List<String>> = emptyMap()

    override val customHeader: Map<String, String> = emptyMap()

    override val currentUserId = null

    override val isCurrentUserRequired = false

    override val okHttpType: OkHttpType = OkHttpType.DEFAULT

    override val autoRefreshSession = true

    override val skipApiDedup = false

    override val isSessionKeyRequired = true

    override val waitUntilConnected = true

    override val webSocketEventDedupUniqueId = null

    override val apiDedupKey = null
}

/*
 * A PUT command whose JSON body carries messageId, the current user, a fixed is_excluded flag and
 * the event dedup id. The body reads both currentUserId and webSocketEventDedupUniqueId, so those
 * two properties decide what goes beyond message_id and is_excluded.
 */
package com.sendbird.android.internal.network.commands.api.channel.group

import com.google.gson.JsonObject
import com.sendbird.android.auth.internal.utils.addIfNonNull
import com.sendbird.android.auth.internal.utils.addIfNotEmpty
import com.sendbird.android.auth.internal.utils.toRequestBody
import com.sendbird.android.auth.network.client.OkHttpType
import com.sendbird.android.auth.network.commands.PutRequest
import okhttp3.RequestBody

internal class MarkAsUnreadRequest : PutRequest {

    private var channelUrl: String? = null

    /**
     * Defaults to 0, and that value is sent as message_id unless the field is changed first.
     */
    private var messageId: Long = 0

    override val url: String? = null

    override val requestBody: RequestBody
        get() = JsonObject().apply {
            addProperty("message_id", messageId)
            addIfNonNull("user_id", currentUserId)
            // is_excluded is written as true on every request, whatever the other fields hold.
            addProperty("is_excluded", true)
            // unique_id reuses the same value that is exposed as webSocketEventDedupUniqueId.
            addIfNotEmpty("unique_id", webSocketEventDedupUniqueId)
        }.toRequestBody()

    override val logEnabled: Boolean = true

    override val customHeader: Map<String, String> = emptyMap()

    override val currentUserId: String? = null

    override val isCurrentUserRequired = false

    override val okHttpType: OkHttpType = OkHttpType.DEFAULT

    override val autoRefreshSession = true

    override val skipApiDedup = false

    override val isSessionKeyRequired = true

    override val waitUntilConnected = true

    override val webSocketEventDedupUniqueId: String? = null

    override val apiDedupKey = null
}

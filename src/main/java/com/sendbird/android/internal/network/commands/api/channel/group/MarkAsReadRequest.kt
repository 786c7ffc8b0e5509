/*
 * A PUT command whose JSON body is assembled on each read of requestBody from currentUserId and
 * messageIds. Every other setting is a constant: session key required, automatic refresh, wait
 * until connected and no dedup key.
 */
package com.sendbird.android.internal.network.commands.api.channel.group

import com.google.gson.JsonObject
import com.sendbird.android.auth.internal.utils.addIfNonNull
import com.sendbird.android.auth.internal.utils.addIfNotEmpty
import com.sendbird.android.auth.internal.utils.toRequestBody
import com.sendbird.android.auth.network.client.OkHttpType
import com.sendbird.android.auth.network.commands.PutRequest
import okhttp3.RequestBody

internal class MarkAsReadRequest : PutRequest {

    private var channelUrl: String? = null

    private var messageIds: List<Long>? = null

    override val url = null

    override val requestBody: RequestBody
        get() = JsonObject().apply {
            // user_id is written through addIfNonNull and message_ids through addIfNotEmpty, so
            // these helpers decide which keys appear in the body.
            addIfNonNull("user_id", currentUserId)
            addIfNotEmpty("message_ids", messageIds)
        }.toRequestBody()

    override val logEnabled: Boolean = true

    override val customHeader: Map<String, String> = emptyMap()

    /**
     * This is the value that the body's user_id entry reads.
     */
    override val currentUserId: String? = null

    override val isCurrentUserRequired = false

    override val okHttpType: OkHttpType = OkHttpType.DEFAULT

    override val autoRefreshSession = true

    override val skipApiDedup = false

    override val waitUntilConnected = true

    override val isSessionKeyRequired = true

    override val webSocketEventDedupUniqueId = null

    override val apiDedupKey = null
}

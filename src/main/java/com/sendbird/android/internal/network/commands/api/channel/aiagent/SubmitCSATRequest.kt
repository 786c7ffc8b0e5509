/*
 * A POST command that turns a CSATSubmitParams value into a JSON body when requestBody is read.
 * Its remaining flags match the other session-bound POST commands: session key required, automatic
 * session refresh, wait until connected, and no dedup key.
 */
package com.sendbird.android.internal.network.commands.api.channel.aiagent

import com.google.gson.JsonObject
import com.sendbird.android.auth.internal.utils.addIfNonNull
import com.sendbird.android.auth.internal.utils.toRequestBody
import com.sendbird.android.auth.network.client.OkHttpType
import com.sendbird.android.auth.network.commands.PostRequest
import com.sendbird.android.params.CSATSubmitParams
import okhttp3.RequestBody

internal class SubmitCSATRequest : PostRequest {
    /**
     * Must be assigned before requestBody is read, because reading a lateinit property that was
     * never assigned throws UninitializedPropertyAccessException.
     */
    private lateinit var csatParams: CSATSubmitParams

    override val url = null

    override val requestBody: RequestBody
        get() = JsonObject().apply {
            addProperty("csat", csatParams.csat)
            addProperty("csat_type", csatParams.type)

            // csat and csat_type are always written, while csat_reason and is_resolved go through
            // addIfNonNull.
            addIfNonNull("csat_reason", csatParams.csatReason)
            addIfNonNull("is_resolved", csatParams.isResolved)
        }.toRequestBody()

    override val logEnabled: Boolean = true

    override val customHeader: Map<String, String> = emptyMap()

    override val currentUserId = null

    override val isCurrentUserRequired: Boolean = false

    override val okHttpType: OkHttpType = OkHttpType.DEFAULT

    override val autoRefreshSession = true

    override val isSessionKeyRequired = true

    override val skipApiDedup = false

    override val waitUntilConnected = true

    override val webSocketEventDedupUniqueId = null

    override val apiDedupKey = null
}

package com.sendbird.android.auth.network.commands.api.user.moderation

import com.google.gson.JsonObject
import com.sendbird.android.auth.internal.utils.toRequestBody
import com.sendbird.android.auth.network.client.OkHttpType
import com.sendbird.android.auth.network.commands.PostRequest
import okhttp3.RequestBody

/**
 * POST request whose JSON body holds only the value of blockingUserId. Apart from it, the url and
 * currentUserId given at construction, every setting is a fixed constant for this request type.
 */
internal class BlockUserRequest(
    private val blockingUserId: String?,
    override val url: String?,
    override val currentUserId: String?
) : PostRequest {
    override val isCurrentUserRequired: Boolean = false

    override val apiDedupKey: String?
        get() = null
    override val autoRefreshSession: Boolean
        get() = true
    override val customHeader: Map<String, String>
        get() = emptyMap()
    override val logEnabled: Boolean
        get() = true
    override val okHttpType: OkHttpType
        get() = OkHttpType.DEFAULT
    override val skipApiDedup: Boolean
        get() = false
    override val waitUntilConnected: Boolean
        get() = true
    override val webSocketEventDedupUniqueId: String?
        get() = null
    override val isSessionKeyRequired: Boolean
        get() = true

    override val requestBody: RequestBody get() {
        val jsonObject = JsonObject().apply {
            // The wire key is "target_id", not the field name. Renaming either side alone changes
            // what the server receives.
            addProperty("target_id", blockingUserId)
        }
        return jsonObject.toRequestBody()
    }
}

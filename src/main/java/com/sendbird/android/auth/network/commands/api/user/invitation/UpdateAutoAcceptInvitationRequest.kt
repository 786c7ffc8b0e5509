/*
 * Builds a PUT request whose JSON body holds one boolean, "auto_accept", taken from the
 * constructor. requestBody serializes payload, and payload is rebuilt on each read, so the body
 * always matches the stored flag. The request requires a current user and a session key, waits for
 * a connection and allows session refresh, and its url must be assigned before use.
 */
package com.sendbird.android.auth.network.commands.api.user.invitation

import com.google.gson.JsonObject
import com.sendbird.android.auth.internal.utils.toRequestBody
import com.sendbird.android.auth.network.client.OkHttpType
import com.sendbird.android.auth.network.commands.PutRequest
import okhttp3.RequestBody

internal class UpdateAutoAcceptInvitationRequest(autoAccept: Boolean) : PutRequest {
    override val isCurrentUserRequired: Boolean = true
    override val isSessionKeyRequired: Boolean = true
    override val waitUntilConnected: Boolean = true
    override var currentUserId: String? = null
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
    override val webSocketEventDedupUniqueId: String?
        get() = null

    override val requestBody: RequestBody
        get() = payload.toRequestBody()
    override lateinit var url: String
    /**
     * Given at construction and sent as "auto_accept".
     */
    private var autoAccept: Boolean = autoAccept

    /**
     * For autoAccept = true this yields {"auto_accept":true}.
     */
    private val payload: JsonObject
        get() = JsonObject().apply {
            addProperty("auto_accept", autoAccept)
        }
}

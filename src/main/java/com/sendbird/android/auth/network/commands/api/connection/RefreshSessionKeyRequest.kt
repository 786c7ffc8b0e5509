/*
 * Describes the POST that asks for a session key for one user. It sends an App-Id header and, when
 * a token is present, an Access-Token header, with a JSON body carrying the expiring_session flag
 * and the requested service values. It targets the user's session-key path and requires a current
 * user. It does not need an existing session key and does not refresh one automatically.
 */
package com.sendbird.android.auth.network.commands.api.connection

import com.google.gson.JsonObject
import com.sendbird.android.auth.constant.Service
import com.sendbird.android.auth.internal.utils.addIf
import com.sendbird.android.auth.internal.utils.addIfNotEmpty
import com.sendbird.android.auth.internal.utils.toRequestBody
import com.sendbird.android.auth.internal.utils.urlEncodeUtf8
import com.sendbird.android.auth.network.client.OkHttpType
import com.sendbird.android.auth.network.commands.PostRequest
import com.sendbird.android.auth.network.commands.api.AuthApi
import okhttp3.RequestBody

class RefreshSessionKeyRequest(private val appId: String,
                               private val authToken: String?,
                               private val services: List<Service>,
                               val expiringSession: Boolean,
                               override val currentUserId: String)
    : PostRequest {
    override val customHeader: Map<String, String>
        get() {
            // Headers are rebuilt on each access; App-Id is always set, and Access-Token only for
            // a non-empty token.
            val headers: MutableMap<String, String> = LinkedHashMap()
            headers["App-Id"] = appId
            if (!authToken.isNullOrEmpty()) {
                headers["Access-Token"] = authToken
            }
            return headers
        }

    override val requestBody: RequestBody
        get() {
            return JsonObject().apply {
                addIf(this, "expiring_session", true) { expiringSession }
                // Each Service contributes its value string to the services list.
                addIfNotEmpty("services", services.map { it.value })
            }.toRequestBody()
        }

    /**
     * Computed once at construction: the user id passes through urlEncodeUtf8 before format places
     * it in the path template.
     */
    override val url = AuthApi.USERS_USERID_SESSION_KEY.publicUrl().format(currentUserId.urlEncodeUtf8())

    override val logEnabled: Boolean
        get() = true
    override val okHttpType: OkHttpType
        get() = OkHttpType.DEFAULT
    override val isCurrentUserRequired: Boolean
        get() = true
    override val apiDedupKey: String?
        get() = null
    override val isSessionKeyRequired: Boolean
        get() = false
    override val autoRefreshSession: Boolean
        get() = false
    override val skipApiDedup: Boolean
        get() = false
    override val webSocketEventDedupUniqueId: String?
        get() {
            return null
        }
    override val waitUntilConnected: Boolean
        get() = false
}

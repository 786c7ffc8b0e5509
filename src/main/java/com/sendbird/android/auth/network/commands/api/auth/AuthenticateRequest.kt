/*
 * Describes the authentication POST, made of an optional Access-Token header and a JSON body built
 * from the constructor values and fixed flags. The request needs neither a current user nor a
 * session key. It does not refresh the session automatically and has no dedup key or URL of its
 * own.
 */
package com.sendbird.android.auth.network.commands.api.auth

import com.google.gson.JsonObject
import com.sendbird.android.auth.internal.utils.toRequestBody
import com.sendbird.android.auth.network.client.OkHttpType
import com.sendbird.android.auth.network.commands.PostRequest
import okhttp3.RequestBody

class AuthenticateRequest(
    appId: String?,
    expiringSession: Boolean,
    includeExtraData: String?,
    useLocalCache: Boolean,
    configTs: Long,
    accessToken: String?
) : PostRequest {
    private val appId: String? = appId
    private val expiringSession = expiringSession
    private val includeExtraData: String? = includeExtraData
    private val useLocalCache = useLocalCache
    private val configTs: Long = configTs
    private val accessToken: String? = accessToken
    override val customHeader: Map<String, String>
        get() {
            val headers: MutableMap<String, String> = LinkedHashMap()
            // The header is only added when a non-empty token was given; otherwise the map is
            // empty.
            if (!accessToken.isNullOrEmpty()) {
                headers["Access-Token"] = accessToken
            }
            return headers
        }

    override val requestBody: RequestBody
        get() {
            // A new JSON object is built on every access; include_logi and uikit_config are always
            // sent as true.
            return JsonObject().apply {
                addProperty("expiring_session", expiringSession)
                addProperty("include_logi", true)
                // Gson stores a null includeExtraData or appId as a JSON null rather than dropping
                // the key.
                addProperty("include_extra_data", includeExtraData)
                addProperty("uikit_config", true)
                addProperty("use_local_cache", useLocalCache)
                addProperty("app_id", appId)
                addProperty("config_ts", configTs)
            }.toRequestBody()
        }
    override val logEnabled: Boolean
        get() = true
    override val okHttpType: OkHttpType
        get() = OkHttpType.DEFAULT
    override val isCurrentUserRequired: Boolean
        get() = false
    override val apiDedupKey: String?
        get() = null
    override val isSessionKeyRequired: Boolean
        get() = false
    override val autoRefreshSession: Boolean
        get() = false
    override val url: String?
        get() {
            return null
        }
    override val currentUserId: String?
        get() {
            return null
        }
    override val skipApiDedup: Boolean
        get() = false
    override val webSocketEventDedupUniqueId: String?
        get() {
            return null
        }
    override val waitUntilConnected: Boolean
        get() = false
}

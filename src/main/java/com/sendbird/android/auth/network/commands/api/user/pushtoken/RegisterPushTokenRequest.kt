/*
 * Builds the POST that registers one push token for the current user. The URL is formatted once,
 * at construction, from the AuthApi template chosen by isInternal, the URL-encoded user id and the
 * token type's value. The JSON body is rebuilt on each read of requestBody. Its token key depends
 * on the token type, and the device details come from PushDeviceInfo. Logging is turned off for
 * internal registrations.
 */
package com.sendbird.android.auth.network.commands.api.user.pushtoken

import com.google.gson.JsonObject
import com.sendbird.android.auth.internal.utils.toRequestBody
import com.sendbird.android.auth.internal.utils.urlEncodeUtf8
import com.sendbird.android.auth.network.client.OkHttpType
import com.sendbird.android.auth.network.commands.PostRequest
import com.sendbird.android.auth.network.commands.api.AuthApi
import com.sendbird.android.auth.push.AuthPushTokenType
import com.sendbird.android.auth.user.PushDeviceInfo
import okhttp3.RequestBody

internal class RegisterPushTokenRequest(
    private val type: AuthPushTokenType,
    private val token: String,
    private val unique: Boolean,
    private val alwaysPushOn: Boolean,
    private val pushDeviceInfo: PushDeviceInfo,
    private val isInternal: Boolean,
    override val currentUserId: String?
) : PostRequest {
    /**
     * This runs once, at construction, so the user id is fixed at that point. The format arguments
     * are the encoded currentUserId and then type.value, in that order, so the template's
     * placeholders must follow the same order.
     */
    override val url = String.format(AuthApi.USERS_USERID_PUSH_REGISTER.url(isInternal), currentUserId?.urlEncodeUtf8(), type.value)

    override val okHttpType: OkHttpType
        get() = OkHttpType.DEFAULT

    override val isSessionKeyRequired: Boolean
        get() = true

    override val isCurrentUserRequired: Boolean
        get() = true

    override val skipApiDedup: Boolean
        get() = false

    override val apiDedupKey: String?
        get() = null

    override val waitUntilConnected: Boolean
        get() = true

    /**
     * Internal calls are not logged: isInternal = true gives logEnabled = false.
     */
    override val logEnabled: Boolean
        get() = isInternal.not()

    override val webSocketEventDedupUniqueId: String?
        get() = null

    override val autoRefreshSession: Boolean
        get() = true

    override val customHeader: Map<String, String>
        get() = emptyMap()

    override val requestBody: RequestBody
        get() = JsonObject().apply {
            // GCM and HMS each have their own body key; both APNS types share one. This when is
            // an exhaustive expression, so a new AuthPushTokenType will not compile until it is
            // mapped here.
            val tokenKey = when (type) {
                AuthPushTokenType.GCM -> "gcm_reg_token"
                AuthPushTokenType.APNS, AuthPushTokenType.APNS_VOIP -> "apns_device_token"
                AuthPushTokenType.HMS -> "huawei_device_token"
            }
            // The token goes into the body as it is, without URL encoding. For example, type HMS
            // with token "abc" adds "huawei_device_token": "abc".
            addProperty(tokenKey, token)
            addProperty("is_unique", unique)
            addProperty("always_push", alwaysPushOn)
            // This value is always true. Only is_unique and always_push change between calls.
            addProperty("system_push_enabled", true)
            addProperty("device_manufacturer", pushDeviceInfo.manufacturer)
            addProperty("device_os", pushDeviceInfo.osVersion)
        }.toRequestBody()
}

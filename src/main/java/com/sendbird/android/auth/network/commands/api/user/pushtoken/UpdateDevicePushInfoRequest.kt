/*
 * Describes a PUT that updates the device details stored with an existing push token. PushData's
 * token type and token select the resource in the URL, and only the manufacturer and OS version go
 * into the JSON body. data is a plain constructor parameter, not a property, so it is read once to
 * build the URL and is not kept.
 */
package com.sendbird.android.auth.network.commands.api.user.pushtoken

import com.google.gson.JsonObject
import com.sendbird.android.auth.internal.utils.toRequestBody
import com.sendbird.android.auth.internal.utils.urlEncodeUtf8
import com.sendbird.android.auth.network.client.OkHttpType
import com.sendbird.android.auth.network.commands.PutRequest
import com.sendbird.android.auth.network.commands.api.AuthApi
import com.sendbird.android.auth.user.PushData
import com.sendbird.android.auth.user.PushDeviceInfo
import okhttp3.RequestBody

internal class UpdateDevicePushInfoRequest(
    data: PushData,
    private val pushDeviceInfo: PushDeviceInfo,
    override val currentUserId: String?
) : PutRequest {
    /**
     * data.token is URL-encoded but data.tokenType is not. currentUserId is encoded only when it
     * is non-null.
     */
    override val url: String = String.format(
        AuthApi.USERS_USERID_PUSH_UPDATE.publicUrl(),
        currentUserId?.urlEncodeUtf8(), data.tokenType, data.token.urlEncodeUtf8()
    )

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

    override val logEnabled: Boolean
        get() = true

    override val webSocketEventDedupUniqueId: String?
        get() = null

    override val autoRefreshSession: Boolean
        get() = true

    override val customHeader: Map<String, String>
        get() = emptyMap()

    /**
     * The body is rebuilt from pushDeviceInfo on every read. Unlike registration, it sends no
     * token key and no is_unique, always_push or system_push_enabled fields.
     */
    override val requestBody: RequestBody
        get() = JsonObject().apply {
            addProperty("device_manufacturer", pushDeviceInfo.manufacturer)
            addProperty("device_os", pushDeviceInfo.osVersion)
        }.toRequestBody()
}

/*
 * Describes a DELETE with no body that unregisters one push token. The public URL is formatted
 * once, at construction, from the URL-encoded user id, the type string and the URL-encoded token,
 * in that order. Here type is a plain String that goes into the path without encoding.
 */
package com.sendbird.android.auth.network.commands.api.user.pushtoken

import com.sendbird.android.auth.internal.utils.urlEncodeUtf8
import com.sendbird.android.auth.network.client.OkHttpType
import com.sendbird.android.auth.network.commands.DeleteRequest
import com.sendbird.android.auth.network.commands.api.AuthApi
import okhttp3.RequestBody

internal class UnregisterPushTokenRequest(
    private val type: String,
    private val token: String?,
    override val currentUserId: String?
) : DeleteRequest {
    /**
     * token is nullable, yet urlEncodeUtf8 is called without ?., so that extension takes a
     * nullable receiver. What a null token turns into depends on that helper. Only the public
     * template is used.
     */
    override val url = String.format(AuthApi.USERS_USERID_PUSH_UNREGISTER.publicUrl(), currentUserId?.urlEncodeUtf8(), type, token.urlEncodeUtf8())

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
    override val paramsWithListValue: Map<String, List<String>>
        get() = emptyMap()
    override val requestBody: RequestBody?
        get() = null
}

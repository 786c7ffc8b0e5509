/*
 * Describes a PUT that updates the current user's nickname, profile URL and preferred languages as
 * a JSON body. The constructor arguments are kept in private fields, and the body is built from
 * those fields only when it is read. url and currentUserId start null and are mutable, so they are
 * left for the caller to fill in before sending.
 */
package com.sendbird.android.auth.network.commands.api.user

import com.google.gson.JsonObject
import com.sendbird.android.auth.internal.utils.addIfNonNull
import com.sendbird.android.auth.internal.utils.toRequestBody
import com.sendbird.android.auth.network.client.OkHttpType
import com.sendbird.android.auth.network.commands.PutRequest
import okhttp3.RequestBody

internal class UpdateUserInfoRequest(nickname: String?, profileUrl: String?, preferredLanguages: List<String>?) : PutRequest {
    override var url: String? = null
    override var currentUserId: String? = null
    override val autoRefreshSession: Boolean = true
    override val waitUntilConnected: Boolean = true
    override val apiDedupKey: String? = null
    override val skipApiDedup: Boolean = false
    override val logEnabled: Boolean = true
    override val okHttpType: OkHttpType = OkHttpType.DEFAULT
    /**
     * Built anew from the stored fields on every access, so the body reflects their values when it
     * is read rather than when the request was created; each key goes through addIfNonNull.
     */
    override val requestBody: RequestBody
        get() = JsonObject().apply {
            addIfNonNull("nickname", nickname)
            addIfNonNull("profile_url", profileUrl)
            addIfNonNull("preferred_languages", preferredLanguages)
        }.toRequestBody()
    override val customHeader: Map<String, Any> = emptyMap()

    private var nickname: String? = nickname
    private var profileUrl: String? = profileUrl
    private var preferredLanguages: List<String>? = preferredLanguages
    override val webSocketEventDedupUniqueId: String? = null
    override val isSessionKeyRequired: Boolean = true
    override val isCurrentUserRequired: Boolean = true
}

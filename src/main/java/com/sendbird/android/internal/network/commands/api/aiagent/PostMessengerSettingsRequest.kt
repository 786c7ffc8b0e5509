/*
 * Builds a POST that sends messenger settings as a JSON body. The url and the settings are
 * lateinit, so both must be assigned before url or requestBody is read, or Kotlin throws
 * UninitializedPropertyAccessException. Neither a session key nor a current user is needed.
 */
package com.sendbird.android.internal.network.commands.api.aiagent

import com.google.gson.JsonObject
import com.sendbird.android.auth.internal.utils.addIfNonNull
import com.sendbird.android.auth.internal.utils.toJsonObject
import com.sendbird.android.auth.internal.utils.toRequestBody
import com.sendbird.android.auth.network.client.OkHttpType
import com.sendbird.android.auth.network.commands.PostRequest
import com.sendbird.android.params.MessengerSettingsParams

import okhttp3.RequestBody

internal class PostMessengerSettingsRequest : PostRequest {
    override lateinit var url: String
    override val isCurrentUserRequired: Boolean = false
    override val isSessionKeyRequired: Boolean = false
    override val apiDedupKey: String? = null
    override val autoRefreshSession: Boolean = true
    override val currentUserId: String? = null
    override val customHeader: Map<String, Any?> = mapOf()
    override val logEnabled: Boolean = true
    override val okHttpType: OkHttpType = OkHttpType.DEFAULT
    override val skipApiDedup: Boolean = false
    override val waitUntilConnected: Boolean = true
    override val webSocketEventDedupUniqueId: String? = null

    private lateinit var settingsParams: MessengerSettingsParams

    /**
     * This is a computed getter: each read builds a new JsonObject from settingsParams and turns
     * it into an OkHttp RequestBody.
     */
    override val requestBody: RequestBody get() {
        return JsonObject().apply {
            // The user id is sent as it is in the JSON body; a null id
            // is left out.
            addIfNonNull("user_id", settingsParams.userId)
            // Language is added with addProperty, not addIfNonNull, so unlike the other fields it
            // is not skipped by a null check.
            addProperty("language", settingsParams.language)
            addIfNonNull("country", settingsParams.country)
            // Because of the safe call, the context is converted to a JsonObject only when it is
            // present.
            addIfNonNull("context", settingsParams.context?.toJsonObject())
        }.toRequestBody()
    }
}

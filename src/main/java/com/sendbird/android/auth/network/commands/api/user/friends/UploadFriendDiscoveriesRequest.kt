/*
 * Builds a PUT request whose JSON body lists friend discoveries, with one object for each map
 * entry, under "friend_discoveries". The fixed flags require a current user and a session key,
 * wait for a connection and allow session refresh. Deduplication keys are null and skipping is
 * off. The url is lateinit, so a caller must assign it before anything reads it.
 */
package com.sendbird.android.auth.network.commands.api.user.friends

import com.google.gson.JsonObject
import com.sendbird.android.auth.internal.utils.toJsonArray
import com.sendbird.android.auth.internal.utils.toRequestBody
import com.sendbird.android.auth.network.client.OkHttpType
import com.sendbird.android.auth.network.commands.PutRequest
import okhttp3.RequestBody

internal class UploadFriendDiscoveriesRequest(discoveries: Map<String, String>) : PutRequest {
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

    override lateinit var url: String
    /**
     * The discoveries given at construction; requestBody sends them.
     */
    private var discoveries: Map<String, String> = discoveries

    override val requestBody: RequestBody
        get() = JsonObject().apply {
            add(
                "friend_discoveries",
                discoveries.entries.fold(mutableListOf<JsonObject>()) { acc, entry ->
                    acc += JsonObject().apply {
                        addProperty("friend_discovery_key", entry.key)
                        addProperty("friend_name", entry.value)
                    }
                    acc
                }.toJsonArray()
            )
        }.toRequestBody()
}

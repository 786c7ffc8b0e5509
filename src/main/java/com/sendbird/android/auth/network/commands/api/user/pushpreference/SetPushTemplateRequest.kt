/*
 * Describes a PUT request whose JSON body holds one key filled from the private template field.
 * That field, url and currentUserId are all initialized to null, and no constructor sets them, so
 * every instance sends the same body. The remaining properties return constants that match the
 * other Set requests in this package.
 */
package com.sendbird.android.auth.network.commands.api.user.pushpreference

import com.google.gson.JsonObject
import com.sendbird.android.auth.internal.utils.toRequestBody
import com.sendbird.android.auth.network.client.OkHttpType
import com.sendbird.android.auth.network.commands.PutRequest
import okhttp3.RequestBody

internal class SetPushTemplateRequest : PutRequest {
    private val template: String? = null
    override val url: String? = null
    override val currentUserId: String? = null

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
    override val isCurrentUserRequired: Boolean
        get() = true
    override val isSessionKeyRequired: Boolean
        get() = true

    override val requestBody: RequestBody get() {
        val jsonObject = JsonObject().apply {
            // The wire key is name, not the field's own name, so renaming either one does not
            // change the other.
            addProperty("name", template)
        }
        return jsonObject.toRequestBody()
    }
}

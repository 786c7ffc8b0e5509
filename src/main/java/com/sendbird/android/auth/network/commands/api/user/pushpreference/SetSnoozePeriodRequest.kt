/*
 * Describes a PUT request whose JSON body has three keys: snooze_enabled, snooze_start_ts and
 * snooze_end_ts. Their values come from private fields initialized to false, 0L and 0L, and
 * nothing in the class changes them. url and currentUserId are null, and every other property
 * returns a constant. The body is built anew on each read of requestBody.
 */
package com.sendbird.android.auth.network.commands.api.user.pushpreference

import com.google.gson.JsonObject
import com.sendbird.android.auth.internal.utils.toRequestBody
import com.sendbird.android.auth.network.client.OkHttpType
import com.sendbird.android.auth.network.commands.PutRequest
import okhttp3.RequestBody

internal class SetSnoozePeriodRequest : PutRequest {
    private val enable: Boolean = false
    /**
     * Declared as Long, so addProperty takes its Number overload and the value is written as a
     * JSON number.
     */
    private val startTs: Long = 0L
    private val endTs: Long = 0L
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

    /**
     * With the initial field values, the object is snooze_enabled false, snooze_start_ts 0 and
     * snooze_end_ts 0. No key is JsonNull here because none of the fields is nullable.
     */
    override val requestBody: RequestBody get() {
        val jsonObject = JsonObject().apply {
            addProperty("snooze_enabled", enable)
            addProperty("snooze_start_ts", startTs)
            addProperty("snooze_end_ts", endTs)
        }
        return jsonObject.toRequestBody()
    }
}

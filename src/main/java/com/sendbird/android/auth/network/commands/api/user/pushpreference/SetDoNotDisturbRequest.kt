/*
 * Describes a PUT request whose JSON body carries six keys: do_not_disturb, start_hour, start_min,
 * end_hour, end_min and timezone. Each value comes from a private field initialized in the class,
 * and no constructor or setter changes them. As a result, every instance sends false, four zeros
 * and a null timezone. url and currentUserId are also null, and the remaining properties are
 * constants.
 */
package com.sendbird.android.auth.network.commands.api.user.pushpreference

import com.google.gson.JsonObject
import com.sendbird.android.auth.internal.utils.toRequestBody
import com.sendbird.android.auth.network.client.OkHttpType
import com.sendbird.android.auth.network.commands.PutRequest
import okhttp3.RequestBody

internal class SetDoNotDisturbRequest : PutRequest {
    private val enable: Boolean = false
    /**
     * Each time is split into an hour field and a minute field, and each is sent under its own key
     * rather than as one combined value.
     */
    private val startHour: Int = 0
    private val startMin: Int = 0
    private val endHour: Int = 0
    private val endMin: Int = 0
    /**
     * Gson's addProperty with a null String stores JsonNull, so the timezone key stays in the
     * object.
     */
    private val timezone: String? = null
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
     * The body is rebuilt from the fields on every read. With the fields as initialized, the
     * object is do_not_disturb false, start_hour 0, start_min 0, end_hour 0, end_min 0 and
     * timezone JsonNull.
     */
    override val requestBody: RequestBody get() {
        val jsonObject = JsonObject().apply {
            addProperty("do_not_disturb", enable)
            addProperty("start_hour", startHour)
            addProperty("start_min", startMin)
            addProperty("end_hour", endHour)
            addProperty("end_min", endMin)
            addProperty("timezone", timezone)
        }
        return jsonObject.toRequestBody()
    }
}

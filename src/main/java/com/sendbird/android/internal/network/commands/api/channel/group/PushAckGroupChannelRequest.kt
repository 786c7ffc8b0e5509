/*
 * Reports a push notification event for a group channel with a POST to the internal push delivery
 * URL. Every constructor argument is nullable. The body is assembled when requestBody is read, and
 * most fields are left out when absent. A temporary session key, when one is given, travels as a
 * Session-Key header. Unlike the other commands here, it does not refresh the session
 * automatically.
 */
package com.sendbird.android.internal.network.commands.api.channel.group

import com.google.gson.JsonObject
import com.sendbird.android.auth.internal.utils.addIfNonNull
import com.sendbird.android.auth.internal.utils.addIfNotEmpty
import com.sendbird.android.auth.internal.utils.toRequestBody
import com.sendbird.android.auth.network.client.OkHttpType
import com.sendbird.android.auth.network.commands.PostRequest
import com.sendbird.android.internal.network.commands.api.ChatApi
import com.sendbird.android.internal.stats.PushEventType
import okhttp3.RequestBody

internal class PushAckGroupChannelRequest(
    private val pushToken: String?,
    private val pushTrackingId: String?,
    private val tempSessionKey: String?,
    private val channelKey: String?,
    private val templateKey: String?,
    private val eventType: PushEventType?,
    private val messageId: Long?,
    private val notificationEventDeadline: Long?,
    private val allowedPushNotification: Boolean?
) : PostRequest {
    /**
     * url(true) picks the internal form of the push delivery endpoint, which is the same flag that
     * GetFeedChannelRequest passes as isInternal.
     */
    override val url: String = ChatApi.PUSH_DELIVERY.url(true)

    override val requestBody: RequestBody
        get() = JsonObject().apply {
            // push_tracking_id and device_token are written with addProperty even when null, so
            // they appear as JSON null, while the other keys pass through the conditional helpers.
            addProperty("push_tracking_id", pushTrackingId)
            addProperty("device_token", pushToken)
            addIfNonNull("message_id", messageId)
            addIfNotEmpty("channel_key", channelKey)
            addIfNotEmpty("template_key", templateKey)
            addIfNonNull("notification_event_deadline", notificationEventDeadline)
            // The enum's value is sent rather than its name, and a null eventType means no
            // event_type key is added.
            addIfNonNull("event_type", eventType?.value)
            addIfNonNull("allowed_push_notification", allowedPushNotification)
        }.toRequestBody()

    override val customHeader: Map<String, String>
        get() = when {
            // A null or empty tempSessionKey gives no extra headers; "k" gives {"Session-Key":
            // "k"}.
            tempSessionKey.isNullOrEmpty() -> emptyMap()
            else -> mapOf("Session-Key" to tempSessionKey)
        }

    override val apiDedupKey = null

    override val currentUserId: String? = null

    override val isCurrentUserRequired = false

    override val okHttpType: OkHttpType = OkHttpType.DEFAULT

    /**
     * Set to false here, while the other commands in this package use true.
     */
    override val autoRefreshSession = false

    override val skipApiDedup = false

    override val isSessionKeyRequired = true

    override val waitUntilConnected = true

    override val logEnabled: Boolean = true

    override val webSocketEventDedupUniqueId: String? = null
}

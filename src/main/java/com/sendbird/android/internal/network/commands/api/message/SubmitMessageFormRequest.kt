/*
 * Builds the POST request that submits a filled-in message form. The body names the message and
 * lists each form item with its draft values. The body is rebuilt from messageForm on every read
 * of requestBody, so later edits to the drafts appear in the next body produced.
 */
package com.sendbird.android.internal.network.commands.api.message

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.sendbird.android.auth.internal.utils.toJsonArray
import com.sendbird.android.auth.internal.utils.toRequestBody
import com.sendbird.android.auth.network.client.OkHttpType
import com.sendbird.android.auth.network.commands.PostRequest
import com.sendbird.android.message.MessageForm
import okhttp3.RequestBody

internal class SubmitMessageFormRequest(
    override val isCurrentUserRequired: Boolean,
    private val messageId: Long,
    private val messageForm: MessageForm,
    override val url: String
) : PostRequest {
    override val autoRefreshSession: Boolean = true
    override val isSessionKeyRequired: Boolean = true
    override val waitUntilConnected: Boolean = true
    override val okHttpType: OkHttpType = OkHttpType.DEFAULT
    override val skipApiDedup: Boolean = false
    override val logEnabled: Boolean = true
    override val customHeader: Map<String, String> = emptyMap()
    override val currentUserId: String? = null
    override val apiDedupKey: String? = null
    override val webSocketEventDedupUniqueId: String? = null

    override val requestBody: RequestBody
        get() = JsonObject().apply {
            addProperty("message_id", messageId)
            add("items",
                JsonArray().apply {
                    // Items are written in the order messageForm.items yields them, one JSON
                    // object per item.
                    for (itemPayload in messageForm.items) {
                        add(
                            JsonObject().apply {
                                addProperty("form_item_id", itemPayload.id)
                                // A null draftValues becomes an empty list, so every item still
                                // carries a values entry. For example, an item with id 3 and no
                                // drafts is sent as form_item_id 3 with an empty converted list.
                                add("values", (itemPayload.draftValues ?: emptyList()).toJsonArray())
                            })
                    }
                }
            )
        }.toRequestBody()
}

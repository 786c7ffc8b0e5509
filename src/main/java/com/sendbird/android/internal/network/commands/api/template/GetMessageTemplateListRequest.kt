/*
 * Builds a GET request for one page of message templates, which needs a session key but no current
 * user. params always sends limit, reverse, the UI-template and color-variable flags, and
 * updated_at ordering. The page token is added only when it is non-null and non-empty. keys travel
 * in paramsWithListValue.
 */
package com.sendbird.android.internal.network.commands.api.template

import com.sendbird.android.auth.internal.utils.putIf
import com.sendbird.android.auth.network.commands.GetRequest
import com.sendbird.android.internal.network.commands.api.ChatApi
import com.sendbird.android.params.MessageTemplateListParams

@Suppress("UNCHECKED_CAST")
internal class GetMessageTemplateListRequest(messageTemplateListParams: MessageTemplateListParams, token: String?) : GetRequest {
    override val url: String
        get() = ChatApi.MESSAGETEMPLATES.publicUrl()
    override val params: Map<String, String>
        get() = mutableMapOf<String, String>().apply {
            this["limit"] = messageTemplateListParams.limit.toString()
            this["reverse"] = messageTemplateListParams.reverse.toString()
            this["show_ui_template"] = "true"
            this["show_color_variables"] = "true"
            // The sort field is fixed to updated_at, so callers can change only the direction,
            // through reverse.
            this["order"] = "updated_at"
            // Both null and "" leave out the token parameter.
            token?.let { if (it.isNotEmpty()) put("token", it) }
        }
    override val paramsWithListValue: Map<String, List<String>>
        get() = mutableMapOf<String, List<String>>().apply {
            // keys are passed on only when non-null, and putIf receives non-emptiness as its
            // condition.
            messageTemplateListParams.keys?.let { keys -> putIf("keys", keys) { keys.isNotEmpty() } }
        }
    override val isSessionKeyRequired: Boolean get() = true
    override val isCurrentUserRequired: Boolean get() = false
    /**
     * Given at construction, with the page token (null for the first page).
     */
    private var messageTemplateListParams: MessageTemplateListParams = messageTemplateListParams
    private var token: String? = token
}

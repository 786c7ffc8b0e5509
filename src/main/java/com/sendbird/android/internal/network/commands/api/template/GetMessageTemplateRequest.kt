/*
 * Declares a GET request for a single message template; the caller must set its lateinit url
 * before use, and it needs a session key but no current user.
 */
package com.sendbird.android.internal.network.commands.api.template

import com.sendbird.android.auth.network.commands.GetRequest

@Suppress("UNCHECKED_CAST")
internal class GetMessageTemplateRequest : GetRequest {
    override lateinit var url: String
    override val isSessionKeyRequired: Boolean get() = true
    override val isCurrentUserRequired: Boolean get() = false
}

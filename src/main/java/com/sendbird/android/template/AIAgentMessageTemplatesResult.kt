/*
 * Pairs an optional token with a list of templates and compares them by value.
 */
package com.sendbird.android.template

public data class AIAgentMessageTemplatesResult(
    private val token: String?,
    private val templates: List<MessageTemplate>
)

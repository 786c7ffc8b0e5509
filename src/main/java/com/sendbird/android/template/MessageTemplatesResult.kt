/*
 * Holds a more-available flag, an optional token and templates, compared by value.
 */
package com.sendbird.android.template

public data class MessageTemplatesResult(
    private val hasMore: Boolean,
    private val token: String?,
    private val templates: List<MessageTemplate>
)

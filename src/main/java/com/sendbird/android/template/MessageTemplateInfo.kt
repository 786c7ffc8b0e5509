/*
 * Holds one optional token, and two instances are equal when their tokens match.
 */
package com.sendbird.android.template

public data class MessageTemplateInfo(
    private val token: String?
)

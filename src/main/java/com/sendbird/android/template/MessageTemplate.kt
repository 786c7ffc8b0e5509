/*
 * Wraps one template string, and equality and hashing follow that string.
 */
package com.sendbird.android.template

public data class MessageTemplate(
    private var template: String,
)

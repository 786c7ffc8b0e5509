/*
 * Holds an optional template list token and compares instances by value.
 */
package com.sendbird.android.template

public data class AIAgentInfo(
    private val templateListToken: String?
)

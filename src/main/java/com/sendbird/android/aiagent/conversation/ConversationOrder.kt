/*
 * Sort keys for conversation lists. from maps a wire string back to its constant and returns
 * UPDATED_AT for any unknown value.
 */
package com.sendbird.android.aiagent.conversation

public enum class ConversationOrder(public val value: String) {
    CREATED_AT("created_at"),
    UPDATED_AT("updated_at");

    public companion object {
        @JvmStatic
        internal fun from(value: String): ConversationOrder = values().firstOrNull { it.value == value } ?: UPDATED_AT
    }
}

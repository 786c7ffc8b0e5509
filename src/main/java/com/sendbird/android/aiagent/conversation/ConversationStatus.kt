/*
 * Open or closed state of a conversation. from matches the wire string and treats any unknown
 * value as OPEN.
 */
package com.sendbird.android.aiagent.conversation

public enum class ConversationStatus(public val value: String) {
    OPEN("open"),
    CLOSED("closed");

    public companion object {
        @JvmStatic
        internal fun from(value: String): ConversationStatus = values().firstOrNull { it.value == value } ?: OPEN
    }
}

/*
 * Delivery states of a notification message, each with its wire string.
 */
package com.sendbird.android.message

public enum class NotificationMessageStatus(public val value: String) {
    NONE("NONE"),

    SENT("SENT"),

    READ("READ");

    public companion object
}

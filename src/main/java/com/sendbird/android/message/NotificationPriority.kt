/*
 * Notification priority levels, each carrying its lowercase wire string value.
 */
package com.sendbird.android.message

public enum class NotificationPriority(public val value: String) {
    HIGH("high"), NORMAL("normal"), LOW("low");

    public companion object
}

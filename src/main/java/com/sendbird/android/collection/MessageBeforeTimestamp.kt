/*
 * Predicate that matches messages created strictly before a timestamp; takeWhile scans use it to
 * stop.
 */
package com.sendbird.android.collection

import com.sendbird.android.message.BaseMessage

internal class MessageBeforeTimestamp(private val timestamp: Long) : (BaseMessage) -> Boolean {
    override fun invoke(message: BaseMessage): Boolean = message.createdAt < timestamp
}

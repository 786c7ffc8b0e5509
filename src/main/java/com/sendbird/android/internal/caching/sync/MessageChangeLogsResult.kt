/*
 * Holds one page of change logs: updated messages, deleted ids, the next-page token and the newest
 * change timestamp.
 */
package com.sendbird.android.internal.caching.sync

import com.sendbird.android.message.BaseMessage

internal data class MessageChangeLogsResult(
    val updatedMessages: List<BaseMessage>,
    val deletedMessageIds: List<Long>,
    val hasMore: Boolean,
    val token: String,
    val latestUpdatedTs: Long
) {
    companion object
}

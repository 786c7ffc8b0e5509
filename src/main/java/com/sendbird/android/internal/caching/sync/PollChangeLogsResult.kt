/*
 * Turns one poll change-log response object into typed fields: polls rebuilt from the "updated"
 * array, ids from "deleted", the "next" continuation token and a more-pages flag. The constructor
 * is declared to throw SendbirdMalformedDataException, so a malformed response fails during
 * construction rather than producing a partial result.
 */
package com.sendbird.android.internal.caching.sync

import com.google.gson.JsonObject
import com.sendbird.android.auth.internal.utils.getAsJsonObjectList
import com.sendbird.android.auth.internal.utils.getAsLongList
import com.sendbird.android.auth.internal.utils.getBooleanOrThrow
import com.sendbird.android.auth.internal.utils.getStringOrThrow
import com.sendbird.android.exception.SendbirdMalformedDataException
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.poll.PollManager
import com.sendbird.android.poll.Poll

internal class PollChangeLogsResult @Throws(SendbirdMalformedDataException::class) constructor(
    context: SendbirdContext,
    pollManager: PollManager,
    response: JsonObject,
) {
    /**
     * A missing "updated" array gives an empty list, and each entry becomes a Poll bound to the
     * given context and poll manager.
     */
    val updatedPolls: List<Poll> = response.getAsJsonObjectList("updated", emptyList())
        .map { pollJson -> Poll.newInstance(context, pollManager, pollJson) }
    val deletedPollIds: List<Long> = response.getAsLongList("deleted", emptyList())
    val token: String = response.getStringOrThrow("next")
    val hasMore: Boolean = response.getBooleanOrThrow()
    /**
     * This is the newest updatedAt among the updated polls, so values of 100 and 250 give 250, and
     * it is 0 when no poll was updated.
     */
    private val latestUpdatedTs: Long = updatedPolls.maxOfOrNull { it.updatedAt } ?: 0L

    override fun toString(): String {
        return "PollChangeLogsResult{" +
                "updatedPolls=$updatedPolls, deletedPollIds=$deletedPollIds, token='$token', hasMore=$hasMore, latestUpdatedTs=$latestUpdatedTs" +
                "}"
    }
}

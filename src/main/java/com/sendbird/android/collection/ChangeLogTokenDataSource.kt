/*
 * Each property reads the collection again on every access, so the token and the default timestamp
 * track the collection's current state instead of a snapshot.
 */
package com.sendbird.android.collection

import com.sendbird.android.internal.handler.TokenDataSource
import com.sendbird.android.internal.log.Logger

/**
 * Supplies changelog tokens and the default timestamp from the collection's cached messages.
 */
internal class ChangeLogTokenDataSource(private val collection: BaseMessageCollection<*>) :
    TokenDataSource {
    override val token get() = collection.lastSyncedToken

    /**
     * Uses the oldest cached message's createdAt, for example 1000 when that message was created
     * at 1000; with no cached messages it falls back to the context's changelogBaseTs.
     */
    override val defaultTimestamp get() = collection.cachedMessages.oldestMessage?.run {
        Logger.dev("oldestMessage=$messageId, ts=$createdAt")
        createdAt
    } ?: run {
        Logger.dev("changelogBaseTs=${collection.context.changelogBaseTs}")
        collection.context.changelogBaseTs
    }

    /**
     * Invalidation delegates to the collection's setLastSyncedToken, called with no arguments.
     */
    override fun invalidateToken() {
        collection.setLastSyncedToken()
    }
}

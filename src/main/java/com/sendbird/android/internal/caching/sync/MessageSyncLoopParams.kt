/*
 * Holds previous and next loop counts and a starting timestamp; its only constructor passes nulls
 * to MessageSyncParams and zeroes all three.
 */
package com.sendbird.android.internal.caching.sync

internal class MessageSyncLoopParams : MessageSyncParams {
    val prevLoopCount: Int
    val nextLoopCount: Int
    val startingTs: Long

    protected constructor() : super(null, null) {
        this.startingTs = 0L
        this.nextLoopCount = 0
        this.prevLoopCount = 0
    }
}

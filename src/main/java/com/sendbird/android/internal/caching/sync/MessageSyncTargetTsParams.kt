/*
 * Holds previous and next target timestamps; its only constructor passes nulls upward and sets
 * both to zero.
 */
package com.sendbird.android.internal.caching.sync

internal class MessageSyncTargetTsParams : MessageSyncParams {
    val prevTargetTs: Long
    val nextTargetTs: Long

    protected constructor() : super(null, null) {
        this.nextTargetTs = 0L
        this.prevTargetTs = 0L
    }
}

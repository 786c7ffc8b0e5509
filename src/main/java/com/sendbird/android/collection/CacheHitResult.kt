/*
 * Cache lookup outcome; both cases record whether the channel refreshed, and a miss also carries
 * an optional channel exception.
 */
package com.sendbird.android.collection

import com.sendbird.android.exception.SendbirdException

internal sealed interface CacheHitResult {
    data class CacheMiss(
        val channelRefreshed: Boolean,
        val channelException: SendbirdException?
    ) : CacheHitResult

    data class CacheHit(
        val channelRefreshed: Boolean
    ) : CacheHitResult
}

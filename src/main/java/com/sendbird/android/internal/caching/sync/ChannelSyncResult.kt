/*
 * One fetched page of channel URLs, with the query's token and hasNext after it.
 */
package com.sendbird.android.internal.caching.sync

internal data class ChannelSyncResult(
    val urlList: List<String>,
    val token: String,
    val hasNext: Boolean,
)

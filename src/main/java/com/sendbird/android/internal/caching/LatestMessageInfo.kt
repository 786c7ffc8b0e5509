/*
 * Data holder pairing a private messageId with a public createdAt value.
 */
package com.sendbird.android.internal.caching

internal data class LatestMessageInfo(private val messageId: Long, val createdAt: Long)

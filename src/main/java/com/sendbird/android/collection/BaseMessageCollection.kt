/*
 * Reads the timestamp bounds of a message list sorted by createdAt in either direction, and uses
 * them to decide whether more messages must be loaded.
 */
package com.sendbird.android.collection

import com.sendbird.android.internal.log.Logger
import com.sendbird.android.message.BaseMessage

// More messages are needed only when the list is full and endTs lies outside its timestamp range.
internal fun shouldFillMore(list: ArrayList<BaseMessage>, requestLimit: Int, endTs: Long): Boolean {
    Logger.dev("BaseMessageCollection::shouldFillMore(). list size=${list.size}, requestLimit: $requestLimit, endTs=$endTs")
    if (list.size < requestLimit) return false
    // Example: a full list spanning 100..500 with endTs 600 gives true; endTs 300 gives false.
    return endTs !in list.getOldestTsIfSorted()..list.getLatestTsIfSorted()
}

internal fun Collection<BaseMessage>.getLatestTsIfSorted(): Long {
    Logger.dev("getLatestTs(). size: $size")
    // An empty collection gives 0, so any positive timestamp counts as newer.
    if (isEmpty()) return 0
    val first = first()
    val last = last()
    Logger.dev("getLatestTs(). firstMessage: [${first.messageId}/${first.createdAt}], lastMessage: [${last.messageId}/${last.createdAt}]")
    // Only the two ends are compared, so this is the true maximum only when the collection is
    // sorted, ascending or descending.
    return maxOf(first.createdAt, last.createdAt)
}

internal fun Collection<BaseMessage>.getOldestTsIfSorted(): Long {
    Logger.dev("getOldestTs(). size: $size")
    // With getLatestTsIfSorted returning 0 on empty, this makes the range empty, so any endTs
    // falls outside it.
    if (isEmpty()) return Long.MAX_VALUE
    val first = first()
    val last = last()
    Logger.dev("getOldest(). firstMessage: [${first.messageId}/${first.createdAt}], lastMessage: [${last.messageId}/${last.createdAt}]")
    return minOf(first.createdAt, last.createdAt)
}

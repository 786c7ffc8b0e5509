/*
 * Decides how one channel change affects a sorted, possibly paged channel list: ADD, UPDATE,
 * DELETE or NONE. It first checks whether the channel passes the list's filter, then whether it
 * sorts within the loaded range.
 */
package com.sendbird.android.collection

import com.sendbird.android.internal.channel.GroupChannelSortData
import com.sendbird.android.internal.log.Logger

internal fun calculateUpdateAction(data: GroupChannelSortData): UpdateAction {
    val belongsTo = data.channelBelongsTo(data.channel)
    Logger.dev("sortData=$data")

    // With more pages, the channel is shown only if it sorts at or before the base item (cmp <=
    // 0); with no base item, only once everything is loaded.
    val shouldAddChannelToView = data.baseValue?.let { base ->
        if (!data.hasMore) true
        else data.channel.compareTo(
            base.dbRowId,
            base.createdAt,
            base.lastMessage,
            base.name,
            data.order,
            data.order.channelSortOrder
        ).let { cmp ->
            Logger.dev("compareTo=$cmp")
            cmp <= 0
        }
    } ?: !data.hasMore
    Logger.dev("++ calculateUpdateAction(). sortData: $data, belongsTo: $belongsTo, shouldAddChannelToView: $shouldAddChannelToView")

    return if (data.listEmpty || data.baseValue == null) {
        if (belongsTo && shouldAddChannelToView) UpdateAction.ADD else UpdateAction.NONE
    } else {
        val contains = data.containsChannel(data.channel)
        when {
            belongsTo && shouldAddChannelToView -> if (contains) UpdateAction.UPDATE else UpdateAction.ADD
            // The channel is listed but no longer qualifies, so it is removed.
            contains -> UpdateAction.DELETE
            else -> UpdateAction.NONE
        }
    }
}

/*
 * Stateless selector that returns a group channel's latestMessage info, or null when there is
 * none.
 */
package com.sendbird.android.collection

import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.internal.caching.LatestMessageInfo

internal object LatestMessageSelector : (GroupChannel) -> LatestMessageInfo? {
    override fun invoke(p1: GroupChannel): LatestMessageInfo? {
        return p1.latestMessage
    }
}

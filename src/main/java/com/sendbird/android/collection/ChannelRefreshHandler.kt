/*
 * Turns a refreshed group channel into collection events: the channel is reported as deleted or as
 * updated, and an update may also trigger a muted-state check.
 */
package com.sendbird.android.collection

import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.user.MemberState
import com.sendbird.android.user.MutedState

internal class ChannelRefreshHandler(
    private val collection: BaseMessageCollection<*>,
    private val collectionEventSource: CollectionEventSource,
    private val eventDetail: EventDetail.ChannelChangelogs
) : (GroupChannel) -> Unit {
    override fun invoke(p1: GroupChannel) {
        // A NONE member state for the current user is reported as a deletion under the channel's
        // url, and no update is sent.
        if (MemberState.NONE == p1.myMemberState) {
            collection.notifyChannelDeleted(
                collectionEventSource, eventDetail, p1.url
            )
        } else {
            collection.notifyChannelUpdated(collectionEventSource, eventDetail)
            // Only MUTED triggers checkMutedInfo; any other muted state gets just the update
            // notice.
            if (p1.myMutedState == MutedState.MUTED) {
                collection.checkMutedInfo(MutedState.MUTED)
            }
        }
    }
}

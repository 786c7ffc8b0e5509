/*
 * Runs a change check for a collection against a group channel. If the user is not JOINED, it
 * posts a deleted notice. Otherwise it refreshes the channel blocking, checks membership again,
 * then requests change logs and checks for a huge gap. collection must be assigned before invoke.
 */
package com.sendbird.android.collection

import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.utils.runOnThreadOption
import com.sendbird.android.user.MemberState

internal class CheckChangesAction(

) : (GroupChannel) -> Unit {
    lateinit var collection: BaseMessageCollection<*>
    override fun invoke(p1: GroupChannel) {
        Logger.dev(">> ${collection.className}::checkChanges(), memberState: ${p1.myMemberState}")
        if (p1.myMemberState != MemberState.JOINED) {
            // The deleted notice is routed through runOnThreadOption with the collection instead
            // of being called directly.
            runOnThreadOption(
                ChannelChangelogDeletedNotifier(collection, p1),
                collection
            )
            return
        }
        collection.refreshChannelBlocking(
            CollectionEventSource.CHANNEL_CHANGELOG,
            EventDetail.ChannelChangelogs
        )
        Logger.dev(">> ${collection.className}::checkChanges(), memberState after refresh: ${p1.myMemberState}")
        // Second membership check on the same channel object: change logs and gap filling run only
        // if p1 still reports JOINED after the blocking refresh.
        if (p1.myMemberState != MemberState.JOINED) {
            return
        }
        // Change logs are requested before the huge-gap check and fill, in this order.
        collection.requestChangeLogs()
        collection.internalCheckHugeGapAndFillGap()
    }
}

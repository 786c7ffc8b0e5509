/*
 * Tells the stored collection that the given group channel was deleted, tagging the event with
 * CHANNEL_CHANGELOG and EventDetail.ChannelChangelogs; invoke ignores its collection argument.
 */
package com.sendbird.android.collection

import com.sendbird.android.channel.GroupChannel

internal class ChannelChangelogDeletedNotifier(
    private val collection: BaseMessageCollection<*>,
    private val groupChannel: GroupChannel
) : (BaseMessageCollection<*>) -> Unit {
    override fun invoke(p1: BaseMessageCollection<*>) {
        collection.notifyChannelDeleted(
            CollectionEventSource.CHANNEL_CHANGELOG,
            EventDetail.ChannelChangelogs,
            groupChannel.url
        )
    }
}

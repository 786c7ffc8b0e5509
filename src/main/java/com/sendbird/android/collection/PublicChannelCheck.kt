/*
 * Stateless predicate that returns a group channel's isPublic flag.
 */
package com.sendbird.android.collection

import com.sendbird.android.channel.GroupChannel

internal object PublicChannelCheck : (GroupChannel) -> Boolean {
    override fun invoke(p1: GroupChannel): Boolean {
        return p1.isPublic
    }
}
